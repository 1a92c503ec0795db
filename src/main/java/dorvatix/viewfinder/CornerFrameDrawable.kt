/*
 * Draws four L-shaped corner brackets centred in the viewfinder view, around a box the size of
 * barcodeView. Everything is computed in draw from the view's current size and the screen density,
 * so the frame follows layout changes.
 */
package dorvatix.viewfinder

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.ViewfinderView
import eu.solratec.schwarz.emobility.R

class CornerFrameDrawable(
    private val context: Context,
    private val barcodeScannerView: ViewfinderView,
    private val barcodeView: Size
) : Drawable() {
    override fun draw(canvas: Canvas) {
        val scale = context.resources.displayMetrics.density
        // 5 dp scaled by density and rounded to the nearest pixel. At density 2.0 this is (10.0 +
        // 0.5).toInt() = 10.
        val strokeWidth = (scale * 5.0 + 0.5).toInt()
        // Widening the box by one stroke puts the stroke's inner edge on the box edge. With view
        // width 1080, box 600 and stroke 10, frameLeft is 540 - 305 = 235 and the inner edge is
        // 240 = 540 - 300. Integer division drops odd halves.
        val frameLeft = (barcodeScannerView.width / 2) - ((barcodeView.width + strokeWidth) / 2)
        val frameTop = (barcodeScannerView.height / 2) - ((barcodeView.height + strokeWidth) / 2)
        val frameRight = (barcodeScannerView.width / 2) + ((barcodeView.width + strokeWidth) / 2)
        val frameBottom = (barcodeScannerView.height / 2) + ((barcodeView.height + strokeWidth) / 2)
        val cornerLength = (scale * 60.0 + 0.5).toInt()

        val cornerPath = Path()
        // Each moveTo starts a separate subpath, so the four corners stay unjoined. Each corner
        // runs from the end of one leg through the vertex to the end of the other, and the round
        // join rounds that vertex.
        cornerPath.moveTo(frameLeft.toFloat(), (frameTop + cornerLength).toFloat())
        cornerPath.lineTo(frameLeft.toFloat(), frameTop.toFloat())
        cornerPath.lineTo((frameLeft + cornerLength).toFloat(), frameTop.toFloat())
        cornerPath.moveTo((frameRight - cornerLength).toFloat(), frameTop.toFloat())
        cornerPath.lineTo(frameRight.toFloat(), frameTop.toFloat())
        cornerPath.lineTo(frameRight.toFloat(), (frameTop + cornerLength).toFloat())
        cornerPath.moveTo(frameLeft.toFloat(), (frameBottom - cornerLength).toFloat())
        cornerPath.lineTo(frameLeft.toFloat(), frameBottom.toFloat())
        cornerPath.lineTo((frameLeft + cornerLength).toFloat(), frameBottom.toFloat())
        cornerPath.moveTo((frameRight - cornerLength).toFloat(), frameBottom.toFloat())
        cornerPath.lineTo(frameRight.toFloat(), frameBottom.toFloat())
        cornerPath.lineTo(frameRight.toFloat(), (frameBottom - cornerLength).toFloat())

        val cornerPaint = Paint(Paint.DITHER_FLAG)
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeWidth = strokeWidth.toFloat()
        cornerPaint.color = ContextCompat.getColor(context, R.color.corner_frame)
        cornerPaint.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(cornerPath, cornerPaint)
    }

    override fun setAlpha(alpha: Int) {
        //nop
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        //nop
    }

    override fun getOpacity(): Int {
        // Only the strokes are painted and the rest stays transparent. setAlpha and setColorFilter
        // do nothing.
        return PixelFormat.TRANSLUCENT
    }
}
