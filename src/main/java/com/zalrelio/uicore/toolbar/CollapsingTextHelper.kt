/*
 * Wraps the ui library's helper of the same name and forwards text, bounds, text appearances,
 * expansion and drawing to it. The only logic of its own is the content description, which falls
 * back to the helper's current text.
 */
package com.zalrelio.uicore.toolbar

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.annotation.StyleRes

/**
 * The title drawing of com.zalrelio.ui.toolbar.CollapsingTextHelper for [CollapsingTitleView],
 * which also hands the title's spoken text to its view.
 */
class CollapsingTextHelper(private val view: View) {

    /**
     * The fully qualified name is needed because this class has the same simple name.
     */
    private val helper = com.zalrelio.ui.toolbar.CollapsingTextHelper(view)

    val textPaint: TextPaint get() = helper.textPaint

    val textBounds: Rect? get() = helper.textBounds

    val hasNavBackIcon: Boolean get() = helper.hasNavBackIcon

    fun setExpansionFraction(fraction: Float) {
        helper.expansionFraction = fraction
    }

    fun setText(text: String?) = helper.setText(text)

    fun getText(): String? = helper.getText()

    /** What TalkBack reads for the title; null reads the title itself. */
    fun setContentDescription(contentDescription: String?) {
        // The fallback is read once, when this is called; a later setText does not change the
        // description.
        view.contentDescription = contentDescription ?: helper.getText()
    }

    fun setAvailableCollapsedWidth(width: Int) = helper.setAvailableCollapsedWidth(width)

    fun setAvailableExpandedWidth(width: Int) = helper.setAvailableExpandedWidth(width)

    fun setCollapsedTextAppearance(@StyleRes resId: Int) = helper.setCollapsedTextAppearance(resId)

    fun setExpandedTextAppearance(@StyleRes resId: Int) = helper.setExpandedTextAppearance(resId)

    fun setHasNavBackIcon(hasNavBackIcon: Boolean) = helper.setHasNavBackIcon(hasNavBackIcon)

    fun setTextScaling(textScaling: Boolean) = helper.setTextScaling(textScaling)

    fun setAlphaGradient(alphaGradient: Boolean) = helper.setAlphaGradient(alphaGradient)

    fun setTypeface(typeface: Typeface?) = helper.setTypeface(typeface)

    fun setCollapsedBounds(left: Int, top: Int, right: Int, bottom: Int) =
        helper.setCollapsedBounds(left, top, right, bottom)

    fun setExpandedBounds(left: Int, top: Int, right: Int, bottom: Int) =
        helper.setExpandedBounds(left, top, right, bottom)

    fun recalculate() = helper.recalculate()

    fun draw(canvas: Canvas) = helper.draw(canvas)
}
