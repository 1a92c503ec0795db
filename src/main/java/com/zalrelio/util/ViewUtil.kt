/*
 * Gathers small independent Android view helpers with no shared state. They cover dp-to-pixel
 * conversion, status bar height and styling, visibility toggles, on-screen visibility checks and
 * touch-area enlargement. They also set backgrounds, colors, text and drawables, loading resources
 * through ContextCompat. The hex-color helpers log parse failures and do not throw.
 */
package com.zalrelio.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * Uses the system display density, not a context's, and falls back to 1 if it is unavailable.
 * Adding 0.5 before truncating rounds the result, so 10 dp at density 2.75 gives 27.5 + 0.5 = 28
 * px.
 */
fun Int.dpToPx(): Int {
    val value = this
    return (value * (Resources.getSystem()?.displayMetrics?.density ?: 1f) + 0.5f).toInt()
}

fun getStatusBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android"
    )
    // getIdentifier returns 0 when the platform dimen is not found, so the height falls back to 0.
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Posting to the parent waits until after layout, so getHitRect reports real bounds. Each edge
 * then grows by value dp; for example, 8 dp at density 2 adds 16 px per side. The parent holds a
 * single touchDelegate, so calling this for a second child replaces the first.
 */
fun View.increaseTouchArea(value: Int) {
    val view = this
    (view.parent as View).post {
        val rect = Rect()
        view.getHitRect(rect)
        val offsetValue = value.dpToPx()
        rect.top -= offsetValue
        rect.left -= offsetValue
        rect.right += offsetValue
        rect.bottom += offsetValue
        (view.parent as View).touchDelegate = TouchDelegate(rect, view)
    }
}

fun View.initBackground(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

/**
 * An unparseable hex string is logged and leaves the background unchanged.
 */
fun View.initBackgroundColor(hexCode: String) {
    try {
        setBackgroundColor(Color.parseColor(hexCode))
    } catch (ex: Exception) {
        Log.e("ViewUtils", "Failed to update views background color", ex)
    }
}

fun View.initBackgroundColor(@ColorRes colorRes: Int) {
    this.setBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}

fun TextView.initColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun ImageView.initImageViewDrawable(@DrawableRes drawableRes: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(this.context, drawableRes))
}

fun TextView.initText(text: String) {
    this.text = text
}

/**
 * The size is read in raw pixels, not sp, so callers must pass an already converted value.
 */
fun TextView.initTextSize(size: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * True only when the view is shown and its whole on-screen rectangle lies within the display. A
 * view starting at x = -5 returns false.
 */
fun isViewFullyVisible(view: View?): Boolean {
    if (view != null && view.isShown) {
        val metrics = view.context.resources.displayMetrics
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val bounds = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        val visibleRect =
            Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return bounds.contains(visibleRect)
    }
    return false
}

/**
 * Any overlap counts here: getGlobalVisibleRect fills in the visible part, and intersect is true
 * if that part overlaps the screen rectangle.
 */
fun isViewVisible(view: View?): Boolean {
    if (view != null && view.isShown) {
        val metrics = view.context.resources.displayMetrics
        val visibleBounds = Rect()
        view.getGlobalVisibleRect(visibleBounds)

        val screenIntersectionBounds = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        return visibleBounds.intersect(screenIntersectionBounds)
    }
    return false
}

/**
 * Only GradientDrawable, ShapeDrawable and ColorDrawable are recolored; other drawable types are
 * left as they are. A bad hex string is logged.
 */
fun Drawable.overrideColor(hexColor: String) {
    try {
        if (this is GradientDrawable) {
            this.setColor(Color.parseColor(hexColor))
        } else if (this is ShapeDrawable) {
            this.paint.color = Color.parseColor(hexColor)
        } else if (this is ColorDrawable) {
            this.color = Color.parseColor(hexColor)
        }
    } catch (ex: Exception) {
        Log.e("ViewUtils", "Failed to update custom drawable background color", ex)
    }
}

fun View.setHeight(height: Int) {
    val view = this
    // Assigning layoutParams back, instead of only changing height, makes the view take the change
    // and lay itself out again.
    view.layoutParams = view.layoutParams.apply { this.height = height }
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun setTranslucentStatusBar(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    // Plain assignment replaces every system UI flag with the light-status-bar flag, clearing any
    // flags set earlier.
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

}

fun TextView.strikeThrough() {
    // OR-ing keeps the existing paint flags and adds strike-through.
    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or paintFlags
}

fun View.visible() {
    visibility = View.VISIBLE
}
