/*
 * Keeps touch input on a WebView vertical: each constructor makes the view its own touch listener
 * and hides the horizontal scrollbar. The x of each down event is stored, and later move, up and
 * cancel events are rewritten to that x, so only vertical movement reaches the WebView; events
 * with several pointers are consumed.
 */
package com.zalrelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class VerticalScrollWebView : WebView, View.OnTouchListener {

    constructor(context: Context) : super(context) {
        disableHorizontalScroll()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        disableHorizontalScroll()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        disableHorizontalScroll()
    }

    /**
     * X of the latest down event, reused for the rest of that gesture.
     */
    private var touchX = 0f

    private fun disableHorizontalScroll() {
        setOnTouchListener(this)
        isHorizontalScrollBarEnabled = false
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Multi-touch gestures are consumed; single touches keep the x position of the initial press
        if (motionEvent.pointerCount > 1) {
            return true
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = motionEvent.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                motionEvent.setLocation(touchX, motionEvent.y)
            }
        }
        // Returning false lets the WebView still handle the event, now with its adjusted
        // coordinates.
        return false
    }
}
