package com.zalrelio.uicore.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.EBean

/**
 * Draws codes (QR codes, barcodes) as bitmaps of the given pixel size: black modules on a
 * transparent background.
 */
@EBean
open class BarcodeBitmapGenerator {

    /**
     * Returns null for blank data or when the data can't be encoded in [format]. Where the bitmap
     * can't carry an alpha channel ([isRgbaFormatSupported] false) it is drawn in RGB_565 and the
     * background is white instead of transparent.
     */
    fun generateWithTransparentBackground(
        data: String?,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        isRgbaFormatSupported: Boolean
    ): Bitmap? {
        if (isRgbaFormatSupported) {
            return com.zalrelio.util.generateWithTransparentBackground(data, format, width, height)
        }
        if (!StringUtils.isNotBlank(data)) return null
        val matrix = try {
            MultiFormatWriter().encode(data, format, width, height)
        } catch (ex: WriterException) {
            return null
        } catch (ex: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix[i % matrix.width, i / matrix.width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565).apply {
            setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        }
    }
}
