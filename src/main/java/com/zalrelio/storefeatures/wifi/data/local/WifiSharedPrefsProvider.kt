/*
 * Stores the Wi-Fi new-badge flag in an app-private SharedPreferences file opened from the
 * application context.
 */
package com.zalrelio.storefeatures.wifi.data.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class WifiSharedPrefsProvider @Inject constructor(@ApplicationContext private val context: Context) {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(
            WIFI_SHARED_PREFS,
            Context.MODE_PRIVATE
        )

    /**
     * Defaults to true, so the badge shows until false has been saved.
     */
    fun isWifiNewBadgeVisible(): Boolean = sharedPrefs.getBoolean(IS_WIFI_BADGE_VISIBLE, true)

    /**
     * apply() updates memory at once and writes to disk in the background. A following read sees
     * the new value, but a disk failure is not reported.
     */
    fun saveWifiNewBadgeVisibility(isBadgeVisible: Boolean) = sharedPrefs.edit()
        .putBoolean(IS_WIFI_BADGE_VISIBLE, isBadgeVisible)
        .apply()

    companion object {
        const val WIFI_SHARED_PREFS = "wifi_shared_prefs"
        private const val IS_WIFI_BADGE_VISIBLE = "IS_WIFI_BADGE_VISIBLE"
    }
}
