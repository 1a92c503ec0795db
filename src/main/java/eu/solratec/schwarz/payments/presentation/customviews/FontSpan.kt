package eu.solratec.schwarz.payments.presentation.customviews

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that changes the font of the text to the specified [Typeface].
 */
class FontSpan(
    private val typeface: Typeface?
) : MetricAffectingSpan() {
    /**
     * The typeface must be set for both drawing and measuring, or line widths would be measured
     * with one font and drawn with another. A null typeface leaves the paint on the default font.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
