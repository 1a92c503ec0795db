@file:JvmName("TalkBackViewUtilKt")

package com.zalrelio.util.accessibility

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager

/**
 * It checks if accessibility with touch exploration is enabled on the device
 */
fun isTalkBackEnabled(context: Context): Boolean {
    // If the service is missing or of another type, this yields false.
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return am?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false
}

const val REQUEST_FOCUS_DELAY = 3000L

/**
 * The view passed should be the one to be focused
 */
fun requestFocusForTalkback(view: View?) {
    // Runs on the main thread after REQUEST_FOCUS_DELAY ms (3 s); a null view does nothing.
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({
        view?.let { it.isFocusable = true }
        view?.let { it.isFocusableInTouchMode = true }
        view?.let { it.requestFocus() }
    }, REQUEST_FOCUS_DELAY)
}
