package com.zalrelio.uicore.snackbar

import android.app.Activity

/**
 * Shows the update dialogs that the stored version check flags ask for.
 */
interface VersionCheckManager {
    fun checkVersionUpdate(activity: Activity)
}
