/*
 * Collects Android view extension helpers for visibility, colors, text, drawables, sizes and touch
 * handling. Hex-string color helpers parse with toColorInt and silently ignore strings that fail
 * to parse. Screen checks compare a view's on-screen rectangle with the display size. ViewPager2
 * drag sensitivity is changed through reflection on private RecyclerView fields. Activity helpers
 * remove transition animations and make the status bar transparent with dark icons.
 */
package com.zalrelio.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView

/**
 * Compared against fontScale, so any scale above 1.0 counts as scaled.
 */
private const val DEFAULT_FONT_SCALE = 1

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.initBackgroundColor(@ColorRes colorRes: Int) {
    this.setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

// Function to initialize the strokeColor from a hex string
fun ShapeableImageView.initStrokeColor(hexCode: String) {
    // An unparseable hex string throws inside toColorInt, and the catch leaves the current stroke
    // color unchanged.
    try {
        val colorInt = hexCode.toColorInt()
        val colorStateList = ColorStateList.valueOf(colorInt)
        this.strokeColor = colorStateList
    } catch (e: Exception) {
    }
}

fun View.initBackgroundColor(hexCode: String) {
    try {
        this.setBackgroundColor(hexCode.toColorInt())
    } catch (e: Exception) {
    }
}

// Function to initialize the strokeColor from a color resource
fun ShapeableImageView.initStrokeColor(@ColorRes colorRes: Int) {
    // context.getColor throws for an unknown resource id, which the catch swallows, leaving the
    // stroke as it was.
    try {
        val colorInt = context.getColor(colorRes)
        val colorStateList = ColorStateList.valueOf(colorInt)
        this.strokeColor = colorStateList
    } catch (e: Exception) {
    }
}

/**
 * Adds 0.5 before truncating to round to the nearest pixel; for example, 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28.0, so 28 px.
 */
fun Int.dpToPx(): Int = (this * (android.content.res.Resources.getSystem()?.displayMetrics?.density ?: 1f) + 0.5f).toInt()

fun View.enabled() {
    this.isEnabled = true
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun getStatusBarHeight(context: Context): Int {
    var statusBarHeight = 0
    // getIdentifier returns 0 when the resource is missing, which leaves the height at 0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
    }

    return statusBarHeight
}

/**
 * Reaches the private RecyclerView inside ViewPager2 and lowers its touch slop, so a smaller
 * finger movement starts a page drag.
 */
fun ViewPager2.increaseDragSensitivity() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true

        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true

        // The slop is in pixels, so 5 px is a smaller distance on denser screens.
        touchSlopField.set(recyclerView, 5)
    } catch (e: Exception) {
        e.toString()
    }
}

/**
 * Grows the tap area by value dp on every side; 8 dp at density 2 adds 16 px each way.
 */
fun View.increaseTouchArea(value: Int) {
    this.parent.let { parent ->
        (parent as View).post {
            val hitRect = Rect()
            this.getHitRect(hitRect)
            hitRect.top -= value.dpToPx()
            hitRect.left -= value.dpToPx()
            hitRect.right += value.dpToPx()
            hitRect.bottom += value.dpToPx()

            (this.parent as View).touchDelegate = TouchDelegate(hitRect, this)
        }
    }
}

fun View.initBackground(@DrawableRes drawableRes: Int) {
    this.background = ContextCompat.getDrawable(context, drawableRes)
}

fun TextView.initColor(@ColorRes color: Int) {
    this.setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.initText(text: String) {
    this.text = text
}

fun TextView.initTextRes(@StringRes text: Int) {
    this.text = context.getString(text)
}

fun TextView.initTextSize(size: Float) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

fun ImageView.initImageViewDrawable(@DrawableRes drawableRes: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(this.context, drawableRes))
}

/**
 * A scale of 1.15 returns true, while 1.0 or below returns false.
 */
fun Context.isFontScalingActive(): Boolean = this.resources.configuration.fontScale > DEFAULT_FONT_SCALE

/**
 * True only when the whole view, measured from its top-left corner on screen, fits inside the
 * display bounds.
 */
fun isViewFullyVisible(view: View?): Boolean {
    view?.let {
        if (it.isShown) {
            val displayMetrics = it.context.resources.displayMetrics
            val viewPosition = IntArray(2)
            it.getLocationOnScreen(viewPosition)
            val activityRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            val viewRect = Rect(
                viewPosition[0],
                viewPosition[1],
                viewPosition[0] + it.width,
                viewPosition[1] + it.height
            )

            return activityRect.contains(viewRect)
        }
    }
    return false
}

/**
 * Unlike isViewFullyVisible, any overlap with the display counts, using the clipped global visible
 * rect.
 */
fun isViewVisible(view: View?): Boolean {
    view?.let {
        if (it.isShown) {
            val displayMetrics = it.context.resources.displayMetrics
            val activityRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            val viewRect = Rect()
            it.getGlobalVisibleRect(viewRect)

            // intersect returns true when the rects overlap and also shrinks viewRect to the
            // overlap.
            return viewRect.intersect(activityRect)
        }
    }
    return false
}

fun TextView.strikeThrough() {
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun Int.toText(context: Context): String = context.getString(this)

fun Drawable.overrideColor(hexColor: String) {
    try {
        // Drawable types other than these three keep their color.
        when (this) {
            is GradientDrawable -> this.setColor(hexColor.toColorInt())
            is ShapeDrawable -> this.paint.color = hexColor.toColorInt()
            is ColorDrawable -> this.color = hexColor.toColorInt()
        }
    } catch (e: Exception) {
    }
}

/**
 * Only a GradientDrawable uses hexColor; a ShapeDrawable gets just the paint stroke width.
 */
fun Drawable.overrideStrokeWidth(strokeWidth: Int, hexColor: String = "#ff2200") {
    try {
        when (this) {
            is GradientDrawable -> this.setStroke(strokeWidth, hexColor.toColorInt())
            is ShapeDrawable -> this.paint.strokeWidth = strokeWidth.toFloat()
        }
    } catch (e: Exception) {
    }
}

@Suppress("DEPRECATION")
fun Activity.transitionWithoutAnimation() {
    // On API 34 and above, only the opening transition is overridden; 0, 0 means no enter or exit
    // animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
    } else {
        overridePendingTransition(0,0)
    }
}

/**
 * Assigning layoutParams back triggers a new layout; the view must already have layout params.
 */
fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun setTranslucentStatusBar(activity: Activity) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    // Assigning the flag replaces all other system UI flags, leaving only dark status bar icons
    // for the transparent bar.
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
