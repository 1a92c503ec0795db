package com.calbedex.android_sdk.util

import android.os.Build
import android.widget.ImageView
import com.calbedex.android_sdk.ui.view.CircleImageView
import com.calbedex.android_sdk.ui.view.GifMovieView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads a GIF image from cache or network and displays it
 *
 * This function checks disk cache first (via getCachedFile), and only downloads if no non-empty
 * cached file exists. Newly downloaded GIFs are cached to disk via cacheFileToDisk.
 *
 * The display path is chosen based on API level and forceLegacy:
 * - API 28+ (and not forced): loads the GIF into the ImageView
 * - Below API 28 or forced: Uses GifMovieView (legacy)
 *
 * UI updates run on the main dispatcher.
 *
 * @param url The GIF URL to load
 * @param headers Request headers
 * @param forceLegacy If true, force legacy display mode
 * @param imageView The ImageView (for ImageView/CircleImageView with modern GIF mode)
 * @param movieView The GifMovieView (for legacy GIF mode)
 */
internal suspend fun CalbedexMeImageLoader.LoadGifImageTask(
    url: String,
    headers: Map<String?, String?>,
    forceLegacy: Boolean,
    imageView: ImageView?,
    movieView: GifMovieView
) {
    // Check cache first; an empty cached file counts as missing
    val file = getCachedFile(url, ".gif")?.takeIf { it.length() > 0L } ?: run {
        // Not cached - download and cache
        val inputStream = openStream(url, headers) ?: return
        // The stream is closed once copying ends, whether or not the write succeeded.
        inputStream.use { cacheFileToDisk(url, it, ".gif") }
    }

    // Null here means the disk write failed, so nothing is shown.
    if (file == null) return

    // Views are only touched on the main thread. The download and disk work above run on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        // On this path imageView must be non-null, or the !! throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !forceLegacy) {
            // Modern GIF display (API 28+)
            loadGifFromFile(imageView!!, file)
        } else {
            // Legacy GIF display using GifMovieView (below API 28 or forced)
            movieView.setGifStreamFromFile(file) {
                if (it) {
                    // Only a successful legacy load stops the circle view drawing its bitmap, so a
                    // failed load keeps the bitmap visible.
                    if (imageView is CircleImageView) {
                        (imageView as CircleImageView).disableDrawingBitmap()
                    }
                }
            }
        }
    }
}
