package com.zalrelio.xtra.presentation.ui.coupon.components

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.zalrelio.uicore.R
import com.zalrelio.util.StringUtils

/**
 * Generator for barcodes with transparent background support.
 *
 * This class generates barcode bitmaps with transparent backgrounds and
 * theme-aware foreground colors. It keeps a `Context` reference to
 * access theme information and colors.
 *
 * @param context Android context for accessing theme and color resources
 */
class BarcodeGenerator(private val context: Context) {

    /**
     * Creates a Bitmap with transparent background from a BitMatrix.
     *
     * This method converts a BitMatrix to an ARGB_8888 bitmap where:
     * - Barcode bars/pixels are drawn in the theme-dependent color
     * - Empty areas are completely transparent
     *
     * @param matrix The BitMatrix representing the barcode
     * @return Bitmap with transparent background and theme-dependent foreground color
     */
    private fun createTransparentBitmap(matrix: com.google.zxing.common.BitMatrix): Bitmap {
        // Dark mode is read from the night bits of uiMode; any other value, including undefined,
        // falls back to plain black.
        val barcodeColor = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            context.getColor(R.color.kis_black)
        } else {
            Color.BLACK
        }
        val transparent = Color.TRANSPARENT

        // Bitmap size follows the matrix, not the requested width and height, so it can come out
        // larger when the code needs more modules than fit.
        val width = matrix.width
        val height = matrix.height
        // Row-major buffer: pixel (x, y) sits at y * width + x.
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            // Row start, e.g. width 300, row 2 gives offset 600.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) barcodeColor else transparent
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Stride equals width because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }

    /**
     * Generates a barcode bitmap with transparent background.
     *
     * This method encodes the provided text into a barcode using the specified format
     * and dimensions. The resulting bitmap has a transparent background with
     * a theme-dependent foreground color.
     *
     * Blank input and encoding errors result in null instead of an exception.
     *
     * @param text The data to encode in the barcode (must not be blank)
     * @param format The format of the barcode (e.g., CODE_128, EAN_13, QR_CODE)
     * @param width The desired width in pixels for the output bitmap
     * @param height The desired height in pixels for the output bitmap
     * @param reduceMargin Whether to reduce the margin around the barcode
     * @return Bitmap with transparent background and theme-dependent foreground color,
     *         or null if generation fails or input is invalid
     */
    fun generateWithTransparentBackground(
        text: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        reduceMargin: Boolean,
    ): Bitmap? {
        // Blank text never reaches the writer and yields null.
        if (!StringUtils.isNotBlank(text)) {
            return null
        }

        val writer = MultiFormatWriter()
        try {
            val bitMatrix: BitMatrix = if (reduceMargin) {
                // One module of quiet zone; without the hint the writer applies its own default
                // margin for the format.
                writer.encode(text, format, width, height, mapOf(EncodeHintType.MARGIN to 1))
            } else {
                writer.encode(text, format, width, height)
            }

            return createTransparentBitmap(bitMatrix)
        } catch (_: WriterException) {
            return null
        } catch (_: IllegalArgumentException) {
            return null
        }
    }
}
