/*
 * Draws a dimmed full-size background with a centered rounded square cut out of it and a border
 * around that square. The order in onDraw matters: first the background, then the border, and last
 * the pass that clears the square.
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

class MSSEoTScanningOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val scanAreaMargin = context.resources.getDimension(R.dimen.mss_eot_scanning_window_margin)
    private val scanAreaCornerRadius = context.resources.getDimension(R.dimen.mss_scanning_window_radius)

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.mss_scanning_overlay_background)
    }
    private val scanAreaPaint = Paint().apply {
        color = context.getColor(android.R.color.transparent)
        // CLEAR erases pixels to transparent whatever the paint color, which is what opens the
        // window.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val scanAreaBorderPaint = Paint().apply {
        color = context.getColor(R.color.mss_scanning_overlay_rect_border)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.mss_scanning_window_border_width)
    }

    init {
        // An offscreen hardware layer makes CLEAR erase only this view's own pixels, not what lies
        // beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the background
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)
        
        // Draw the transparent scanning area
        val scanAreaTop = scanAreaMargin
        // The square's half-side is the width less both side margins, halved; scanAreaTop is used
        // as the left edge. Example: width 1080 and margin 60 give 480, so the square spans x 60
        // to 1020 and y from height/2 − 480 to height/2 + 480.
        val scanAreaTopMargin = ((canvas.width - (2 * scanAreaMargin)) / 2f)
        val top = (canvas.height / 2f) - scanAreaTopMargin
        val right = (canvas.width - scanAreaMargin)
        val bottom = (canvas.height / 2f) + scanAreaTopMargin
        // Draw the scanning border
        canvas.drawRoundRect(
            scanAreaTop - scanAreaBorderPaint.strokeWidth / 2,
            top - scanAreaBorderPaint.strokeWidth / 2,
            right + scanAreaBorderPaint.strokeWidth / 2,
            bottom + (scanAreaBorderPaint.strokeWidth / 2),
            scanAreaCornerRadius,
            scanAreaCornerRadius,
            scanAreaBorderPaint
        )
        // The border rectangle is offset outward by half the stroke width, so its centered stroke
        // lies outside this rectangle, and clearing this rectangle afterwards keeps the border
        // while emptying the inside.
        canvas.drawRoundRect(
            scanAreaTop, 
            top, 
            right, 
            bottom,
            scanAreaCornerRadius,
            scanAreaCornerRadius, 
            scanAreaPaint)
    }
}
