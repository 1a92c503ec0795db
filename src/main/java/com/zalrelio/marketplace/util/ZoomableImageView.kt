package com.zalrelio.marketplace.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image gallery's page: pinched, the image zooms between 1x and 3x around the fingers; each change of scale goes
 * to the listener (the gallery lets its pager swipe only while the image is at 1x).
 */
class ZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun interface OnScaleChangeListener {
        fun onScaleChange(scale: Float)
    }

    private var scaleChangeListener: OnScaleChangeListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scaleX * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setOnScaleChangeListener(listener: OnScaleChangeListener) {
        scaleChangeListener = listener
    }

    /** Zooms to [scale] (kept within 1x..3x) around the point ([focusX], [focusY]) of the view. */
    private fun zoomTo(scale: Float, focusX: Float, focusY: Float) {
        val kept = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        pivotX = focusX
        pivotY = focusY
        scaleX = kept
        scaleY = kept
        scaleChangeListener?.onScaleChange(kept)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || scaleX != MIN_SCALE || super.onTouchEvent(event)
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
