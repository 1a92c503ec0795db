/*
 * Draws four L-shaped corner brackets that frame a scan area of the given size, centred in the
 * viewfinder view, in a colour taken from the app's resources. Each draw call recomputes the frame
 * from the view's current width and height, so the brackets follow layout changes.
 */
package dorvatix.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.ViewfinderView
import eu.solratec.schwarz.emobility.ColorIds

class ViewfinderCornersDrawable(
    val context: Context,
    barcodeScannerView: ViewfinderView,
    barcodeView: Size
) : Drawable() {
    val barcodeScannerView: View = barcodeScannerView
    val barcodeView: Size = barcodeView
    override fun draw(canvas: Canvas) {
        // Converts 5 dp and 60 dp to pixels by adding 0.5 before truncating, which rounds the
        // result. At density 2.0, dp5 is 10 and dp60 is 120.
        val dp5: Int = (context.resources.displayMetrics.density * 5.0 + 0.5).toInt()
        val dp60: Int = (context.resources.displayMetrics.density * 60.0 + 0.5).toInt()
        // The frame is the scan size plus dp5, centred on the view. For example, a 1080 px wide
        // view with a 600 px scan area and dp5 = 10 gives left = 540 - 305 = 235 and right = 845.
        val left: Int = barcodeScannerView.width / 2 - (barcodeView.width + dp5) / 2
        val top: Int = barcodeScannerView.height / 2 - (barcodeView.height + dp5) / 2
        val right: Int = barcodeScannerView.width / 2 + (barcodeView.width + dp5) / 2
        val bottom: Int = barcodeScannerView.height / 2 + (barcodeView.height + dp5) / 2
        // Four corner brackets around the centered scan area
        val path: Path = Path()
        // Each bracket is its own subpath because moveTo starts a new one, so no line joins two
        // corners. Every arm is dp60 long, so arms overlap if the frame is narrower than 2 × dp60.
        path.moveTo(left.toFloat(), (top + dp60).toFloat())
        path.lineTo(left.toFloat(), top.toFloat())
        path.lineTo((left + dp60).toFloat(), top.toFloat())
        path.moveTo((right - dp60).toFloat(), top.toFloat())
        path.lineTo(right.toFloat(), top.toFloat())
        path.lineTo(right.toFloat(), (top + dp60).toFloat())
        path.moveTo(left.toFloat(), (bottom - dp60).toFloat())
        path.lineTo(left.toFloat(), bottom.toFloat())
        path.lineTo((left + dp60).toFloat(), bottom.toFloat())
        path.moveTo((right - dp60).toFloat(), bottom.toFloat())
        path.lineTo(right.toFloat(), bottom.toFloat())
        path.lineTo(right.toFloat(), (bottom - dp60).toFloat())
        val paint: Paint = Paint(Paint.DITHER_FLAG)
        paint.setStyle(Paint.Style.STROKE)
        // The stroke width is the same rounded 5 dp as dp5. The round join softens the bend at
        // each corner.
        paint.setStrokeWidth((context.resources.displayMetrics.density * 5.0 + 0.5).toInt().toFloat())
        // The colour is resolved from a resource id on every draw.
        val colorId: Int = ColorIds.colorId
        paint.setColor(ContextCompat.getColor(context, colorId))
        paint.setStrokeJoin(Paint.Join.ROUND)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported as translucent since only thin strokes are drawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
