/*
 * Decodes an image file into a Drawable on the caller's coroutine dispatcher, then switches to the
 * main thread and shows it through DrawableSetter.
 */
package com.calbedex.android_sdk.util

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageFileDecoder(
    val file: File,
    val imageView: ImageView
) {

    suspend fun decode() {
        val source: ImageDecoder.Source = ImageDecoder.createSource(file)
        // Decode failures throw from here, before the view is touched or the dispatcher changes.
        val drawable: Drawable = ImageDecoder.decodeDrawable(source)

        // Update the view on the main thread
        withContext(Dispatchers.Main) {
            DrawableSetter(imageView, drawable).setDrawable()
        }
    }
}
