/*
 * Renders text as a barcode bitmap with black modules on a transparent background.
 * generateWithTransparentBackground encodes the text with ZXing's MultiFormatWriter and passes the
 * resulting bit matrix to createTransparentBitmap, which turns it into ARGB pixels.
 */
package com.zalrelio.util

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

private fun createTransparentBitmap(bitMatrix: BitMatrix): Bitmap {
    val colorArray = IntArray(bitMatrix.width * bitMatrix.height)

    repeat(bitMatrix.height) { y ->
        repeat(bitMatrix.width) { x ->
            colorArray[(y * bitMatrix.width) + x] =
                if (bitMatrix[x, y]) {
                    Color.BLACK
                } else {
                    Color.TRANSPARENT
                }
        }
    }
    return Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888).apply {
        setPixels(colorArray, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
    }
}

fun generateWithTransparentBackground(text: String?, format: BarcodeFormat?, width: Int?, height: Int?): Bitmap? {
    // Text that fails the StringUtils.isNotBlank check returns null without encoding.
    if (StringUtils.isNotBlank(text)) {
        val writer = MultiFormatWriter()
        return try {
            // Encoding errors and illegal arguments both return null, but a null width or height
            // throws NullPointerException from !!, and neither catch handles that.
            createTransparentBitmap(writer.encode(text, format, width!!, height!!))
        } catch (ex: WriterException) {
            null
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
    return null
}
