/*
 * Measures the window's usable size in pixels, with one path for newer SDK levels and one for
 * older. DisplayUtils only forwards to the Context extension, which picks the path at run time.
 */
package com.zalrelio.util

import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object DisplayUtils {
    fun getDisplaySize(context: Context): DisplaySize {
        return context.getDeviceDisplaySize()
    }

    fun getScreenWidth(context: Context) = context.getDeviceDisplaySize().width

}

fun Context.getDeviceDisplaySize(): DisplaySize {
    val displayHeight: Int
    val displayWidth: Int

    // On Android 11 (R) and later, the current window metrics are used. Older versions fall back
    // to the deprecated default-display metrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics =
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
        val insets: Insets = windowMetrics.windowInsets.getInsets(
            WindowInsets.Type.systemBars()
        )
        // System-bar insets are subtracted from the bounds, so a 2400-pixel-high window with 100
        // top and 150 bottom insets yields 2150.
        displayHeight = windowMetrics.bounds.height() - insets.bottom - insets.top
        displayWidth = windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @Suppress("Deprecation")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // No insets are subtracted on this path. The values come straight from the display
        // metrics.
        displayHeight = displayMetrics.heightPixels
        displayWidth = displayMetrics.widthPixels
    }
    // Height goes first to match the order of DisplaySize's constructor.
    return DisplaySize(displayHeight, displayWidth)
}
