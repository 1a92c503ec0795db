package com.zalrelio.util.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NavigationUtils {

    /**
     * Opens the system settings page of this app, where the user can grant what was refused for good.
     */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
