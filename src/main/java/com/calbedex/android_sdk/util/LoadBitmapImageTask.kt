package com.calbedex.android_sdk.util

import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a bitmap image from URL and displays it
 *
 * Switches to the main dispatcher for UI updates.
 *
 * @param url The image URL to load
 * @param headers Request headers
 * @param imageView The ImageView to display the bitmap
 */
internal suspend fun CalbedexMeImageLoader.LoadBitmapImageTask(
    url: String,
    headers: Map<String?, String?>,
    imageView: ImageView
) {
    // A failed download returns null and leaves imageView unchanged.
    val bitmap = downloadBitmap(url, headers) ?: return

    // The view update needs the main thread.
    withContext(Dispatchers.Main) {
        setImage(url, imageView, bitmap)
    }
}
