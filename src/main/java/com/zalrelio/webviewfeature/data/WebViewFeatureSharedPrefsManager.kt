/*
 * Stores one "opened" boolean per feature key in a private SharedPreferences file. Services mark
 * their key when opened and read it to decide whether to show a badge.
 */
package com.zalrelio.webviewfeature.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class WebViewFeatureSharedPrefsManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val WEBVIEW_FEATURE_SHARED_PREFS = "webview_feature_shared_prefs"
    }

    /**
     * Lazy, so the preferences file is opened on first use rather than at injection.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            WEBVIEW_FEATURE_SHARED_PREFS,
            Context.MODE_PRIVATE
        )
    }

    /**
     * A missing key reads as false, so a feature that was never marked, or was reset, counts as
     * unopened.
     */
    fun hasFeatureBeenOpened(featureKey: String): Boolean =
        sharedPreferences.getBoolean(featureKey, false)

    fun markFeatureAsOpened(featureKey: String) {
        // The core-ktx edit block applies the change asynchronously by default.
        sharedPreferences.edit {
            putBoolean(
                featureKey,
                true
            )
        }
    }

    /**
     * Removing the key reads back the same as writing false.
     */
    fun resetFeatureOpenedState(featureKey: String) {
        sharedPreferences.edit {
            remove(featureKey)
        }
    }
}
