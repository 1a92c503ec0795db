/*
 * Sets or clears FLAG_SECURE on an activity's window, which blocks screenshots and screen
 * recording while it is set. With no window, both calls do nothing.
 */
package com.zalrelio.util

import android.app.Activity
import android.view.WindowManager

object ScreenRecordingUtil {
    fun enableScreenShotsAndRecording(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
    fun disableScreenShotsAndRecording(activity: Activity) {
        activity.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
