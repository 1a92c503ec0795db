/*
 * Paints a view's background from a color string, ignoring null or empty input.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View

fun View.applyBackgroundColor(bgColor: String?) {
    if (!bgColor.isNullOrEmpty()) setBackgroundColor(Color.parseColor(bgColor))
}
