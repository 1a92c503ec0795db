/*
 * Opens this app's store listing, choosing between two market URIs by the service type the device
 * reports as available.
 */
package com.zalrelio.uicore.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType

class AppStoreNavigator {
    companion object {
        private const val HUAWEI_APP_GALLERY_LINK = "appmarket://details?id=com.example.shop"
        private const val GOOGLE_PLAY_LINK = "market://details?id=com.example.shop"

        fun navigateToAppStore(context: Context) {
            // Any result other than HUAWEI_SERVICES falls back to GOOGLE_PLAY_LINK.
            val appStoreLink = if (CheckServiceAvailability.getAvailableService(context) == ServiceType.HUAWEI_SERVICES) {
                HUAWEI_APP_GALLERY_LINK
            } else {
                GOOGLE_PLAY_LINK
            }

            try {
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(appStoreLink)), null)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
