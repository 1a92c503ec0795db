/*
 * Decides whether dark mode is in effect. A night mode fixed through AppCompatDelegate wins;
 * otherwise the system configuration decides. Unknown modes count as light.
 */
@file:JvmName("BCDarkModeKt")

package at.privatra.sdk.token

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import timber.log.Timber

/**
 * Resolves the app's default night mode, falling back to the system configuration where it is not fixed.
 */
internal fun Context.isSystemInDarkMode(): Boolean =
    when (AppCompatDelegate.getDefaultNightMode()) {
        MODE_NIGHT_NO -> {
            false
        }
        MODE_NIGHT_YES -> {
            true
        }
        MODE_NIGHT_UNSPECIFIED, MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_AUTO_BATTERY -> {
            // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES gives true. Both
            // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give false.
            resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        else -> {
            // Logs at debug level and falls back to light mode.
            Timber.d("Cant determine night mode, undefined mode detected: ${AppCompatDelegate.getDefaultNightMode()}")
            false
        }
    }
