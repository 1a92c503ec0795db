/*
 * Extension helpers that test an Activity window's translucent-navigation, translucent-status and
 * fullscreen flags, and that apply a ThemeConfiguration's bar colors and those flags to a Window.
 */
@file:JvmName("ThemeConfigurationKt")

package com.calbedex.android_sdk.util

import android.app.Activity
import android.view.Window
import android.view.WindowManager

fun Activity.isNavigationBarTranslucent() =
    window.attributes.flags.and(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0

fun Activity.isStatusBarTranslucent() =
    window.attributes.flags.and(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0

fun Activity.isWindowFullScreen() =
    window.attributes.flags.and(WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0


fun ThemeConfiguration?.setThemeSettings(window: Window) = when (this) {
    // With no configuration, the window is only made fullscreen, and its bar colors and
    // translucency stay as they are.
    null -> {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    else -> {
        // A null color leaves the window's current bar color unchanged.
        navigationBarColor?.let(window::setNavigationBarColor)
        statusBarColor?.let(window::setStatusBarColor)

        // Flags are only added, never cleared, so a false setting keeps any flag the window
        // already has.
        if (isNavigationBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        if (isStatusBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        if (isWindowFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        Unit
    }
}
