/*
 * Draws a full-size dimmed overlay with a transparent rounded window centred vertically, a border
 * round that window and a pill-shaped hint label below it. Sizes, text and paints are read from
 * resources once at construction, while onDraw recomputes all geometry from the canvas size on
 * every pass. The window is made by painting over the already drawn background with a CLEAR
 * transfer mode, which depends on the hardware layer set in init.
 */
package com.zalrelio.mss.ui.scanning.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.zalrelio.mss.R

class MSScanningOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // calculate dimensions from dimens.xml
    private var scanAreaMargin = context.resources.getDimension(R.dimen.mss_scanning_window_margin)
    private var scanAreaCornerRadius = context.resources.getDimension(R.dimen.mss_scanning_window_radius)

    private var textAreaHeight = context.resources.getDimension(R.dimen.mss_scanning_helper_text_background_height)
    private var textAreaCornerRadius = context.resources.getDimension(R.dimen.mss_scanning_helper_text_background_radius)
    private var textToDraw = context.getString(R.string.mss_scanning_helper_text)
    private var textAreaPadding = context.resources.getDimension(R.dimen.mss_scanning_helper_text_padding)

    // base colors and paints
    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.mss_scanning_overlay_background)
    }

    /**
     * Paints with this CLEAR mode erase pixels already drawn in the layer instead of adding
     * colour, so the camera view below shows through.
     */
    private val scanAreaPaint = Paint().apply {
        color = context.getColor(android.R.color.transparent)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val scanAreaBorderPaint = Paint().apply {
        color = context.getColor(R.color.mss_scanning_overlay_rect_border)
        style = Paint.Style.STROKE
        strokeWidth =
                context.resources.getDimension(R.dimen.mss_scanning_window_border_width)
    }

    private val helperTextBackgroundPaint = Paint().apply {
        color = context.getColor(R.color.mss_scanning_overlay_rect_border)
    }

    private val helperTextPaint = Paint().apply {
        color = context.getColor(R.color.white)
        textSize =
                context.resources.getDimension(R.dimen.mss_scanning_helper_text_size)
    }

    /**
     * Rendering into an offscreen hardware layer makes the CLEAR paint erase only this view's own
     * background rather than the whole window's content.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Draws Scanning window, its border and helper label with hint on how to scan.
     *
     * @param canvas Canvas to draw on
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // check the available space and decide how we are drawing the scanning area
        val drawableWidth = canvas.width.toFloat() - 2 * scanAreaMargin
        // The window spans the full drawable width but is only 0.6 of that tall; for example,
        // width 1080, margin 40 and height 1920 give a 1000 by 600 area with top 660 and bottom
        // 1260.
        val scanAreaSideSize = drawableWidth * SCAN_RECT_WIDTH_TO_SCREEN_RATION
        val leftEdge = scanAreaMargin
        val topEdge = canvas.height.toFloat() / 2 - scanAreaSideSize / 2
        val rightEdge = canvas.width.toFloat() - scanAreaMargin
        val bottomEdge = canvas.height.toFloat() / 2 + scanAreaSideSize / 2

        canvas.drawRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            backgroundPaint
        )
        // The stroke is centred on a rect grown by half its width, so it sits just outside the
        // window edge.
        canvas.drawRoundRect(
            leftEdge - scanAreaBorderPaint.strokeWidth / 2,
            topEdge - scanAreaBorderPaint.strokeWidth / 2,
            rightEdge + scanAreaBorderPaint.strokeWidth / 2,
            bottomEdge + scanAreaBorderPaint.strokeWidth / 2,
            scanAreaCornerRadius,
            scanAreaCornerRadius,
            scanAreaBorderPaint
        )

        // Drawn after the border, so any overlap is cleared and the window stays fully
        // transparent.
        canvas.drawRoundRect(
            leftEdge,
            topEdge,
            rightEdge,
            bottomEdge,
            scanAreaCornerRadius,
            scanAreaCornerRadius,
            scanAreaPaint
        )

        val fontMetrics = helperTextPaint.fontMetrics
        val textWidth = helperTextPaint.measureText(textToDraw)
        // The label background is the text width plus padding on each side, centred horizontally
        // and placed one margin below the window.
        canvas.drawRoundRect(
            (canvas.width.toFloat() - textWidth) / 2 - textAreaPadding,
            bottomEdge + scanAreaMargin,
            (canvas.width.toFloat() + textWidth) / 2 + textAreaPadding,
            bottomEdge + scanAreaMargin + textAreaHeight,
            textAreaCornerRadius,
            textAreaCornerRadius,
            helperTextBackgroundPaint
        )

        // Subtracting the average of ascent (negative) and descent from the box centre puts the
        // baseline where the glyphs appear vertically centred.
        canvas.drawText(
            textToDraw,
            (canvas.width.toFloat() - textWidth) / 2,
            bottomEdge + scanAreaMargin + textAreaHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2,
            helperTextPaint
        )
    }
}

private const val SCAN_RECT_WIDTH_TO_SCREEN_RATION = 0.6f
