/*
 * Small View helpers that convert dp to pixels with the system display density, toggle visibility,
 * resize a view through its layout params, load a background drawable and report whether the
 * configuration selects night-mode resources.
 */
package com.zalrelio.uicore.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Int.dpToPx(): Int {
    // Density falls back to 1 when system metrics are missing, and adding 0.5 rounds to nearest: 3
    // dp at density 2.625 gives 8.375, truncated to 8 px.
    val scale = Resources.getSystem()?.displayMetrics?.density ?: 1f
    return (this * scale + 0.5f).toInt()
}

fun Float.dpToPx(): Int {
    val scale = Resources.getSystem()?.displayMetrics?.density ?: 1f
    return (this * scale + 0.5f).toInt()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}


fun View.initBackground(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

fun isUsingNightModeResources(context: Context): Boolean {
    // Only UI_MODE_NIGHT_YES yields true; undefined or any other masked value counts as day.
    return when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}
