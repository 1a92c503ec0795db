/*
 * Decodes a GIF file into a Movie and, on the main thread, hands it to a GifMovieLoader for the
 * view. An undecodable or degenerate movie, or any exception, deletes the file and passes false to
 * the optional callback on the main thread.
 */
package com.calbedex.android_sdk.ui.view

import android.graphics.Movie
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadGifMovie(
    file: File,
    callback: ((Boolean) -> Unit)?,
    view: GifMovieView
) {
    try {
        file.inputStream().buffered().use {
            val movie = Movie.decodeStream(it)

            if (movie == null) {
                file.delete()

                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                // Returning inside use still closes the stream.
                return
            } else {
                if (movie.duration() <= 0 || movie.width() <= 0 || movie.height() <= 0) {
                    file.delete()

                    withContext(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                    return
                }

                withContext(Dispatchers.Main) {
                    GifMovieLoader(view, movie, callback).load()
                }
            }
        }
    } catch (ex: Exception) {
        // Also catches failures thrown from the main-thread hand-off.
        file.delete()
        ex.printStackTrace()

        withContext(Dispatchers.Main) {
            callback?.invoke(false)
        }
    }
}
