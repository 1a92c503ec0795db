package com.zalrelio.common.performance

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a screen when its view draws for the first time: onDrawingStart as the first frame is
 * drawn, onDrawingFinish once that frame is done. Later frames are not reported.
 */
object FirstDrawListener {

    interface OnFirstDrawCallback {
        fun onDrawingStart()

        fun onDrawingFinish()
    }

    fun registerFirstDrawListener(view: View, callback: OnFirstDrawCallback) {
        val handler = Handler(Looper.getMainLooper())
        view.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            private var drawn = false

            override fun onDraw() {
                if (drawn) return
                drawn = true
                callback.onDrawingStart()
                // A draw listener may not be removed while the frame is drawn, nor may the frame
                // end be seen from inside it: both happen at the front of the queue.
                handler.postAtFrontOfQueue {
                    if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnDrawListener(this)
                    callback.onDrawingFinish()
                }
            }
        })
    }
}
