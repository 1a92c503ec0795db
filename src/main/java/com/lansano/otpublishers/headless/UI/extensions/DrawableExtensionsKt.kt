/*
 * Tints a drawable from a parsed color string; the Int call reaches Drawable's own setTint, not
 * this extension.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable

internal fun Drawable.setTint(colorString: String?) {
    this.setTint(Color.parseColor(colorString))
}
