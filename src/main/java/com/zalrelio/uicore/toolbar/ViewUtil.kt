package com.zalrelio.uicore.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import com.zalrelio.ui.util.dpToPx as uiDpToPx
import com.zalrelio.ui.util.getStatusBarHeight as uiGetStatusBarHeight
import com.zalrelio.ui.util.isViewVisible as uiIsViewVisible
import com.zalrelio.ui.util.setTranslucentStatusBar as uiSetTranslucentStatusBar

/**
 * The view helpers of com.zalrelio.ui.util under the name the toolbar and its callers use.
 */
object ViewUtil {

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.uiDpToPx()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = uiGetStatusBarHeight(context)

    @JvmStatic
    fun isViewVisible(view: View?): Boolean = uiIsViewVisible(view)

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity) = uiSetTranslucentStatusBar(activity)

    /** A transparent status bar that the screen's content is laid out behind (full-bleed headers). */
    @JvmStatic
    fun setTransparentStatusBarCustom(activity: Activity) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
