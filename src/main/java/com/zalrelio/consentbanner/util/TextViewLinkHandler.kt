/*
 * Turns a finger-lift on a text view into a character offset and passes the URL of the first link
 * span at that offset to onLinkClicked. Every other touch action goes to the standard link
 * movement handling.
 */
package com.zalrelio.consentbanner.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Abstract class for [URLSpan] link handlers.
 * Its purpose is to handle links inside a static text view.
 */
internal abstract class TextViewLinkHandler : LinkMovementMethod() {
    abstract fun onLinkClicked(url: String)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Moves the touch point into text layout coordinates: a tap at x=50 with 10 px left
            // padding and no scroll lands at x=40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans = buffer.getSpans(off, off, URLSpan::class.java)
            if (!spans.isEmpty()) {
                val span = spans[0]
                val url = span.url
                onLinkClicked(url)
            }
            // Every finger-lift is consumed, whether or not it hit a link, so super never receives
            // it.
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
