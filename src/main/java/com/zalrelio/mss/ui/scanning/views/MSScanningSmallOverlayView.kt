/*
 * Draws a dimmed overlay over the whole view with a rounded, fully see-through window near the
 * top, marked only by short border pieces at its four corners. onDraw works in this order: it
 * fills everything with the overlay colour, strokes a rounded border around the window, clears the
 * window's inside, then erases the middle of each border side and repaints it in the overlay
 * colour. The clearing steps depend on the hardware layer set at construction. All sizes and
 * colours are read from resources once, when the view is built.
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

class MSScanningSmallOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val scanAreaMargin = context
        .resources.getDimension(R.dimen.mss_scanning_small_window_margin)

    private val scanAreaTopMargin = context
        .resources.getDimension(R.dimen.mss_scanning_small_window_top_margin)

    private val scanAreaCornerRadius: Float =
        context.resources.getDimension(R.dimen.mss_scanning_window_radius)

    private val scanAngleSize = context
        .resources.getDimension(R.dimen.mss_scanning_small_window_angle_size)

    private val backgroundPaint = Paint().apply {
        setColor(context.getColor(R.color.mss_scanning_overlay_background))
    }

    /**
     * Erases the pixels under its stroke along the middle of each border side.
     */
    private val transparentPaint = Paint().apply {
        setColor(context.getColor(android.R.color.transparent))
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeWidth = context.resources
            .getDimension(R.dimen.mss_scanning_window_border_width)
    }

    /**
     * Fills the window shape with CLEAR, which opens a hole through the overlay.
     */
    private val scanAreaPaint = Paint().apply {
        setColor(context.getColor(android.R.color.transparent))
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val scanAreaBorderPaint = Paint().apply {
        setColor(context.getColor(R.color.mss_scanning_overlay_angle_border))
        style = Paint.Style.STROKE
        strokeWidth = context.resources
            .getDimension(R.dimen.mss_scanning_small_window_border_width)
    }

    /**
     * Repaints the erased strips in the overlay colour, using the same width as the erasing
     * stroke.
     */
    private val filledBorderPaint = Paint().apply {
        setColor(context.getColor(R.color.mss_scanning_overlay_background))
        style = Paint.Style.STROKE
        strokeWidth = context.resources
            .getDimension(R.dimen.mss_scanning_window_border_width)
    }

    /**
     * CLEAR only erases within an offscreen layer, and the hardware layer gives this view its own
     * one, so the hole shows whatever lies beneath the view.
     */
    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)

        // Strokes are centred on the path, so the border box is grown by half the stroke width to
        // put the stroke's inner edge on the cut-out edge; margin 40, stroke 4 and width 1080 give
        // left 38 and right 1042.
        val encloseLeft = scanAreaMargin - scanAreaBorderPaint.strokeWidth / 2f
        val encloseTop = scanAreaTopMargin - scanAreaBorderPaint.strokeWidth / 2f
        val encloseRight = canvas.width - scanAreaMargin +
                scanAreaBorderPaint.strokeWidth / 2f
        // The height is 0.33 of the inner width, so with top margin 200 the cut-out bottom is 200
        // + 1000 × 0.33 = 530 and the border bottom is 532.
        val encloseBottom = scanAreaTopMargin +
                (canvas.width - (2f * scanAreaMargin)) * 0.33f +
                scanAreaBorderPaint.strokeWidth / 2f

        // Enclosing rect with border
        canvas.drawRoundRect(
            encloseLeft,
            encloseTop,
            encloseRight,
            encloseBottom,
            scanAreaCornerRadius,
            scanAreaCornerRadius,
            scanAreaBorderPaint
        )

        // Transparent cut out
        canvas.drawRoundRect(
            scanAreaMargin,
            scanAreaTopMargin,
            canvas.width - scanAreaMargin,
            scanAreaTopMargin + (canvas.width - (2f * scanAreaMargin)) * 0.33f,
            scanAreaCornerRadius,
            scanAreaCornerRadius,
            scanAreaPaint
        )

        // Corners
        canvas.drawLine(
            encloseLeft + scanAngleSize, encloseTop,
            encloseRight - scanAngleSize, encloseTop, transparentPaint
        )
        // Erasing before repainting keeps a translucent overlay colour from blending with the
        // border. Each strip stops scanAngleSize short of both ends, so an angle size of 60 gives
        // 98 to 982 on the top side and leaves 60 pixels of border at each corner.
        canvas.drawLine(
            encloseLeft + scanAngleSize, encloseTop,
            encloseRight - scanAngleSize, encloseTop, filledBorderPaint
        )
        canvas.drawLine(
            encloseLeft, encloseTop + scanAngleSize,
            encloseLeft, encloseBottom - scanAngleSize, transparentPaint
        )
        canvas.drawLine(
            encloseLeft, encloseTop + scanAngleSize,
            encloseLeft, encloseBottom - scanAngleSize, filledBorderPaint
        )
        canvas.drawLine(
            encloseLeft + scanAngleSize, encloseBottom,
            encloseRight - scanAngleSize, encloseBottom, transparentPaint
        )
        canvas.drawLine(
            encloseLeft + scanAngleSize, encloseBottom,
            encloseRight - scanAngleSize, encloseBottom, filledBorderPaint
        )
        canvas.drawLine(
            encloseRight, encloseTop + scanAngleSize,
            encloseRight, encloseBottom - scanAngleSize, transparentPaint
        )
        canvas.drawLine(
            encloseRight, encloseTop + scanAngleSize,
            encloseRight, encloseBottom - scanAngleSize, filledBorderPaint
        )
    }
}
