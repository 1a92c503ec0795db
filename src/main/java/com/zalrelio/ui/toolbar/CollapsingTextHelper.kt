/*
 * Turns a collapse fraction into paint settings and a drawing position for a single line of text.
 * The fraction setter and the text, typeface, scaling and alpha-gradient setters call recalculate.
 * recalculate sets the paint's size, typeface and colour, shortens the text to the width available
 * at that fraction, places the baseline, stores textBounds and invalidates the owning view. The
 * width and bounds setters only store their values. draw paints just the cached text at the cached
 * position.
 */
package com.zalrelio.ui.toolbar

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.annotation.StyleRes

/**
 * Draws one title line for a collapsing toolbar: between its expanded bounds (fraction 0) and its
 * collapsed bounds (fraction 1) the title moves and, with text scaling on, changes its size from
 * the expanded to the collapsed text appearance; with the alpha gradient on, it fades while it
 * travels. Bounds and appearances take effect on recalculate().
 */
class CollapsingTextHelper(private val view: View) {

    val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /**
     * The rectangle the title takes at the current fraction, or null before the first
     * recalculate with text.
     */
    var textBounds: Rect? = null
        private set

    var expansionFraction: Float = 0f
        set(value) {
            // Values outside 0..1 are pinned, e.g. 1.4 becomes 1; setting the same value again
            // skips recalculate.
            val clamped = value.coerceIn(0f, 1f)
            if (clamped != field) {
                field = clamped
                recalculate()
            }
        }

    val hasNavBackIcon: Boolean
        get() = navBackIcon

    private var text: String? = null
    private var shownText: CharSequence? = null
    private var navBackIcon = false
    private var textScaling = true
    private var alphaGradient = false
    private var availableCollapsedWidth = 0
    private var availableExpandedWidth = 0
    private val collapsedBounds = Rect()
    private val expandedBounds = Rect()
    private var collapsedTextSize = DEFAULT_TEXT_SIZE
    private var expandedTextSize = DEFAULT_TEXT_SIZE
    private var collapsedTextColor: ColorStateList? = null
    private var expandedTextColor: ColorStateList? = null
    private var typeface: Typeface? = null
    private var currentX = 0f
    private var currentY = 0f

    fun setText(text: String?) {
        // TextUtils.equals treats two nulls, or two equal strings, as the same, so neither
        // triggers recalculate.
        if (!TextUtils.equals(this.text, text)) {
            this.text = text
            recalculate()
        }
    }

    fun getText(): String? = text

    fun setAvailableCollapsedWidth(width: Int) {
        availableCollapsedWidth = width
    }

    fun setAvailableExpandedWidth(width: Int) {
        availableExpandedWidth = width
    }

    fun setCollapsedTextAppearance(@StyleRes resId: Int) {
        // A resource id of 0 gives null and changes nothing. An appearance without textSize or
        // textColor keeps the current value for that part.
        readTextAppearance(resId)?.let { (size, color) ->
            collapsedTextSize = size ?: collapsedTextSize
            collapsedTextColor = color ?: collapsedTextColor
        }
    }

    fun setExpandedTextAppearance(@StyleRes resId: Int) {
        readTextAppearance(resId)?.let { (size, color) ->
            expandedTextSize = size ?: expandedTextSize
            expandedTextColor = color ?: expandedTextColor
        }
    }

    fun setHasNavBackIcon(hasNavBackIcon: Boolean) {
        navBackIcon = hasNavBackIcon
    }

    fun setTextScaling(textScaling: Boolean) {
        this.textScaling = textScaling
        recalculate()
    }

    fun setAlphaGradient(alphaGradient: Boolean) {
        this.alphaGradient = alphaGradient
        recalculate()
    }

    fun setTypeface(typeface: Typeface?) {
        if (this.typeface != typeface) {
            this.typeface = typeface
            recalculate()
        }
    }

    fun setCollapsedBounds(left: Int, top: Int, right: Int, bottom: Int) {
        collapsedBounds.set(left, top, right, bottom)
    }

    fun setExpandedBounds(left: Int, top: Int, right: Int, bottom: Int) {
        expandedBounds.set(left, top, right, bottom)
    }

    /**
     * Works out size, colour, ellipsized text and position for the current fraction.
     */
    fun recalculate() {
        val fraction = expansionFraction
        // With scaling on, the size runs from the expanded to the collapsed size, e.g. 24 and 16
        // give 20 at fraction 0.5. With scaling off, the collapsed size is used at every fraction.
        val size = if (textScaling) lerp(expandedTextSize, collapsedTextSize, fraction) else collapsedTextSize
        textPaint.textSize = size
        textPaint.typeface = typeface
        // Either colour stands in for the other when only one is set. With neither set, the paint
        // keeps its previous colour and only its alpha is reset to 255.
        val from = expandedTextColor?.defaultColor ?: collapsedTextColor?.defaultColor
        val to = collapsedTextColor?.defaultColor ?: from
        if (from != null && to != null) {
            textPaint.color = blend(from, to, fraction)
        } else {
            textPaint.alpha = 255
        }
        // Comes after the colour because setting a colour also sets the alpha. For example,
        // fraction 0.25 gives 255 * 0.5 = 127.
        if (alphaGradient) {
            // fully shown at both ends, faintest half way
            textPaint.alpha = (255 * (1f - 2f * fraction.coerceAtMost(1f - fraction))).toInt().coerceIn(0, 255)
        }
        // The available width follows the fraction too, e.g. 300 expanded and 200 collapsed give
        // 250 at 0.5. Shortening uses the paint size set above, and a width of 0 or less leaves
        // the text whole.
        val available = lerp(availableExpandedWidth.toFloat(), availableCollapsedWidth.toFloat(), fraction)
        val fullText = text
        shownText = if (fullText == null) null
        else if (available > 0) TextUtils.ellipsize(fullText, textPaint, available, TextUtils.TruncateAt.END)
        else fullText
        currentX = lerp(expandedBounds.left.toFloat(), collapsedBounds.left.toFloat(), fraction)
        // ascent is negative, so the expanded baseline puts the top of the text on
        // expandedBounds.top, e.g. top 100 and ascent -12 give 112. The collapsed baseline centres
        // the text vertically, e.g. ascent -12 and descent 4 put it 4 px below centerY. Both
        // baselines use the metrics of the current interpolated size.
        val expandedBaseline = expandedBounds.top - textPaint.ascent()
        val collapsedBaseline = collapsedBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        currentY = lerp(expandedBaseline, collapsedBaseline, fraction)
        textBounds = shownText?.let {
            val width = textPaint.measureText(it, 0, it.length)
            Rect(currentX.toInt(), (currentY + textPaint.ascent()).toInt(), (currentX + width).toInt(), (currentY + textPaint.descent()).toInt())
        }
        view.invalidate()
    }

    fun draw(canvas: Canvas) {
        // Nothing is drawn until recalculate has run with non-null text.
        val shown = shownText ?: return
        canvas.drawText(shown, 0, shown.length, currentX, currentY, textPaint)
    }

    private fun readTextAppearance(@StyleRes resId: Int): Pair<Float?, ColorStateList?>? {
        if (resId == 0) {
            return null
        }
        val attrs = view.context.obtainStyledAttributes(resId, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
        return try {
            val size = if (attrs.hasValue(0)) attrs.getDimension(0, DEFAULT_TEXT_SIZE) else null
            val color = if (attrs.hasValue(1)) attrs.getColorStateList(1) else null
            size to color
        } finally {
            attrs.recycle()
        }
    }

    private fun lerp(start: Float, end: Float, fraction: Float) = start + (end - start) * fraction

    private fun blend(from: Int, to: Int, fraction: Float): Int {
        // Each channel, alpha included, is interpolated on its own. The and 0xff removes the sign
        // bits that shr copies in when the alpha is 0x80 or more. Black to white at 0.5 gives
        // 0xFF7F7F7F.
        fun channel(shift: Int) = lerp(((from shr shift) and 0xff).toFloat(), ((to shr shift) and 0xff).toFloat(), fraction).toInt() shl shift
        return channel(24) or channel(16) or channel(8) or channel(0)
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 15f
    }
}
