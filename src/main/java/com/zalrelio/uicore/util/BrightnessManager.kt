package com.zalrelio.uicore.util

import android.app.Activity
import android.view.WindowManager
import org.androidannotations.annotations.EBean
import java.util.WeakHashMap

/**
 * Raises the window brightness of an activity while a code (QR code, barcode) is shown, so that
 * scanners at the till can read it, and puts the activity's own brightness back afterwards.
 */
@EBean
open class BrightnessManager {

    /** The brightness each activity's window had before it was first raised. */
    private val previousBrightness = WeakHashMap<Activity, Float>()

    fun setMaximalBrightness(activity: Activity) {
        setRequiredScreenBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    /**
     * [brightness] runs from 0 (dark) to 1 (full). The value the window had before the first
     * call is kept for [restore]; a later call does not overwrite it.
     */
    fun setRequiredScreenBrightness(activity: Activity, brightness: Float) {
        val window = activity.window ?: return
        val attributes = window.attributes
        if (!previousBrightness.containsKey(activity)) {
            previousBrightness[activity] = attributes.screenBrightness
        }
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }

    /**
     * Gives the window back the brightness it had before it was raised; does nothing if it was
     * not raised.
     */
    fun restore(activity: Activity) {
        val previous = previousBrightness.remove(activity) ?: return
        val window = activity.window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = previous
        window.attributes = attributes
    }
}
