package at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness

import android.view.Window
import android.view.WindowManager

/**
 * Raises the window's brightness to the maximum, so a code on screen can be read by a scanner.
 */
internal fun setBrightnessToMax(window: Window) {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }
}

/**
 * Hands the window's brightness back to the system setting.
 */
internal fun resetBrightness(window: Window) {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
}
