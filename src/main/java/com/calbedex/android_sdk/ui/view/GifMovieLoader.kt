/*
 * Starts a Movie on a GifMovieView: movie, timing and play state are reset together under the
 * view's lock, then the view is shown and redrawn on the next animation frame.
 */
package com.calbedex.android_sdk.ui.view

import android.graphics.Movie
import android.view.View

class GifMovieLoader(private val view: GifMovieView, private val movie: Movie, private val callback: ((Boolean) -> Unit)?)  {
    suspend fun load() {
        synchronized(view.lock) {
            view.movie = movie
            view.startTime = System.currentTimeMillis()
            view.elapsedTime = 0L
            view.isRunning = true
            view.isPaused = false
            view.onMovieStarted = TrueCallbackLambda(callback)
        }

        view.visibility = View.VISIBLE
        view.postInvalidateOnAnimation()
    }
}
