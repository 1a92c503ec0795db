package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Sets bitmap on ImageView only if it currently has no drawable
 *
 * @param imageView The ImageView to set bitmap on
 * @param bitmap The bitmap to display
 */
internal suspend fun CalbedexMeImageLoader.SetBitmapIfEmpty(imageView: ImageView, bitmap: Bitmap) {
    // Only set the image if the ImageView currently has no drawable
    if (imageView.drawable == null) {
        // An existing drawable is never replaced, so repeat calls do nothing. There is no
        // dispatcher switch, so callers must already be on the main thread.
        imageView.setImageBitmap(bitmap)
    }
}
