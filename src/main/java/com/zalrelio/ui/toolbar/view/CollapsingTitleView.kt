package com.zalrelio.ui.toolbar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

import com.zalrelio.ui.R
import com.zalrelio.ui.toolbar.CollapsingTextHelper
import com.zalrelio.util.StringUtils

import org.androidannotations.annotations.EView

/**
 * Custom View that draws a collapsing title through CollapsingTextHelper.
 */
@EView
open class CollapsingTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    open var collapsingTextHelper: CollapsingTextHelper? = null
    private var rect: Rect
    private var expandedTopBound = -1
    private var titleLeftBound = -1
    private var textScaling = false
    private var alphaGradient = false
    private var textSize = 0
    private var toolbarHeight = 0
    private var toolbarMargin = 0
    private var expandedTextMargin = 0
    private var collapsingTextLeft = 0
    private var toolbarTitleMargin = 0

    /**
     * Regulate the use of text scaling by CollapsingTextHelper.
     * @param textScaling true, if CollapsingTextHelper should scale the text.
     */
    open fun setTextScaling(textScaling: Boolean) {
        this.textScaling = textScaling
        invalidate()
    }

    /**
     * Regulate the use of alpha changes by CollapsingTextHelper.
     * @param alphaGradient true, if CollapsingTextHelper should use an alpha gradient.
     */
    open fun setAlphaGradient(alphaGradient: Boolean) {
        this.alphaGradient = alphaGradient
        invalidate()
    }

    /**
     * Instantiate a new text helper holding the title for the collapsing toolbar.
     * @param title: the String text to be set for the title
     * @param collapsedTextAppearance: the style of the collapsed title
     * @param expandedTextAppearance: the style of the expanded title
     * @param hasNavBackIcon: if toolbar contains a nav back icon
     */
    open fun updateTitle(
        title: String?,
        @StyleRes collapsedTextAppearance: Int,
        @StyleRes expandedTextAppearance: Int,
        hasNavBackIcon: Boolean
    ) {
        // Every call replaces the helper, dropping any earlier text, typeface or fraction state
        // held by it.
        collapsingTextHelper = CollapsingTextHelper(this)
        // Widths use the current view width, so before the first layout width is 0 and these come
        // out negative.
        collapsingTextHelper?.setAvailableCollapsedWidth(width - toolbarMargin - collapsingTextLeft)
        collapsingTextHelper?.setAvailableExpandedWidth(width - toolbarMargin - expandedTextMargin)
        collapsingTextHelper?.setText(title)
        collapsingTextHelper?.setCollapsedTextAppearance(collapsedTextAppearance)
        collapsingTextHelper?.setExpandedTextAppearance(expandedTextAppearance)
        // A fraction of 1.0 starts the new title in its fully collapsed-progress end as the helper
        // defines it; updateFraction changes it later.
        collapsingTextHelper?.expansionFraction = 1.0f
        collapsingTextHelper?.setHasNavBackIcon(hasNavBackIcon)
        collapsingTextHelper?.recalculate()
    }

    /**
     * Update only the title of the collapsing toolbar, not its style.
     * @param title: the text to be applied
     */
    open fun updateTitle(title: String?) {
        // Does nothing until a helper exists, which happens on attach or in the full updateTitle.
        collapsingTextHelper?.setText(title)
    }

    /**
     * Draw the view's content and the title.
     * @param canvas: the canvas instance
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The title is also drawn in draw below, so it may be painted twice per frame.
        super.dispatchDraw(canvas)
        collapsingTextHelper?.draw(canvas)
    }

    /**
     * Draw the view and the title.
     * @param canvas: the canvas instance
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        collapsingTextHelper?.draw(canvas)
    }

    /**
     * Initiate the custom text helper.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps a helper already created by updateTitle before the view was attached.
        if (collapsingTextHelper == null) {
            collapsingTextHelper = CollapsingTextHelper(this)
        }
    }

    /**
     * Update the layout width bounds of the text and scaling state.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Falls back to 0 when there is no helper or no bounds yet, so the left-bound branch below
        // then picks the half-width or margin case from a zero width.
        val width = collapsingTextHelper?.textBounds?.width() ?: 0
        // titleLeftBound is computed once, on the first layout after it is still -1, and then
        // kept; later title changes or resizes do not move the collapsed left edge.
        if (titleLeftBound == -1) {
            // When the measured title is at least as wide as the room right of collapsingTextLeft,
            // the collapsed text starts at half the view width; e.g. a 1080 px view gives 540.
            titleLeftBound = if (width >= getWidth() - collapsingTextLeft) {
                getWidth() / 2
            } else {
                if (collapsingTextHelper?.hasNavBackIcon == true) {
                    // With a back icon the offset adds toolbarTitleMargin, which is read from the
                    // same dimension as the title text size, instead of toolbarMargin.
                    width / 2 + toolbarTitleMargin
                } else {
                    width / 2 + toolbarMargin
                }
            }
        }
        // The collapsed box spans one toolbarHeight at the bottom of the view and ends
        // toolbarMargin short of the right edge.
        collapsingTextHelper?.setCollapsedBounds(
            titleLeftBound,
            (getHeight() - toolbarHeight),
            getWidth() - toolbarMargin,
            getHeight()
        )
        // Only when no text bounds are known yet, the current text is measured into rect with the
        // helper's paint.
        if (width == 0) {
            if (StringUtils.isNotBlank(collapsingTextHelper?.getText())) {
                val text = collapsingTextHelper?.getText()
                if (text != null) {
                    collapsingTextHelper?.textPaint?.getTextBounds(text, 0, text.length, rect)
                }
            }
        }
        // Expanded text starts at the horizontal middle plus toolbarMargin; a top bound of -1
        // means half the view height.
        collapsingTextHelper?.setExpandedBounds(
            getWidth() / 2 + toolbarMargin, if (expandedTopBound == -1) getHeight() / 2 else expandedTopBound,
            getWidth() + toolbarMargin, getHeight()
        )
        // Scaling and alpha flags are pushed on every layout, so the setters only store them and
        // invalidate; recalculate must follow so the new bounds and flags take effect.
        collapsingTextHelper?.setTextScaling(textScaling)
        collapsingTextHelper?.setAlphaGradient(alphaGradient)
        collapsingTextHelper?.recalculate()
    }

    /**
     * Update the top bound of the text in its expanded state; -1 places it at the middle of the view.
     * @param topBound: the top bound of the text when it is completely on its expanded state
     */
    open fun updateExpandedTopBound(topBound: Int) {
        expandedTopBound = topBound
        invalidate()
    }

    /**
     * Set the value for the collapsing percentage to the CollapsingTextHelper.
     * @param percentage: the collapsing progress
     */
    open fun updateFraction(percentage: Float) {
        collapsingTextHelper?.expansionFraction = percentage
    }

    /**
     * Set the font family of the given text appearance to the title.
     * @param resId: the text appearance's identifier
     */
    open fun updateTypeface(resId: Int) {
        val typedArray = getContext().obtainStyledAttributes(resId, R.styleable.TextAppearance)
        // The font is only changed when the appearance sets android:fontFamily; otherwise the
        // current typeface stays.
        if (typedArray.hasValue(R.styleable.TextAppearance_android_fontFamily)) {
            val fontFamilyResId = typedArray.getResourceId(R.styleable.TextAppearance_android_fontFamily, -1)
            collapsingTextHelper?.setTypeface(ResourcesCompat.getFont(getContext(), fontFamilyResId))
        }
        // The typed array must be recycled after its values are read.
        typedArray.recycle()
    }

    /**
     * Read the toolbar dimensions from the resources.
     */
    init {
        rect = Rect()
        textScaling = true
        alphaGradient = false
        // textSize is read here but not used by the code shown.
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.toolbar_title_textsize)
        toolbarHeight = context.getResources().getDimensionPixelOffset(R.dimen.toolbar_height)
        toolbarMargin = context.getResources().getDimensionPixelOffset(R.dimen.collapsing_toolbar_margin)
        expandedTextMargin = context.getResources().getDimensionPixelOffset(R.dimen.collapsing_toolbar_expanded_margin)
        collapsingTextLeft = context.getResources().getDimensionPixelOffset(R.dimen.toolbar_collapsing_title_left)
        toolbarTitleMargin = context.getResources().getDimensionPixelOffset(R.dimen.toolbar_title_textsize)
    }
}
