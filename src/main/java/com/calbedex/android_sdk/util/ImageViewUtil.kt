/*
 * Decodes an image file with ImageDecoder off the main thread, then sets it on the view on Main
 * and starts it if it is animated, which is how GIFs play.
 */
package com.calbedex.android_sdk.util

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.RequiresApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kotlin extensions specific to [ImageView].
 */
@RequiresApi(Build.VERSION_CODES.P)
suspend fun ImageView.loadGifFromFile(file: File) {
    withContext(Dispatchers.IO) {
        // Decoding errors such as IOException propagate to the calling coroutine.
        val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
        withContext(Dispatchers.Main) {
            this@loadGifFromFile.setImageDrawable(drawable)
            if (drawable is AnimatedImageDrawable) {
                drawable.start()
            }
        }
    }
}
