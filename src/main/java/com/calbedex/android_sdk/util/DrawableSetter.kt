/*
 * Swaps an ImageView's image, stopping an animated old drawable before the replacement and
 * starting the new drawable if it is animated.
 */
package com.calbedex.android_sdk.util

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

class DrawableSetter(
    val imageView: ImageView,
    val drawable: Drawable
) {
    fun setDrawable() {
        (imageView.drawable as? AnimatedImageDrawable)?.stop()
        imageView.setImageDrawable(drawable)
        (drawable as? AnimatedImageDrawable)?.start()
    }
}
