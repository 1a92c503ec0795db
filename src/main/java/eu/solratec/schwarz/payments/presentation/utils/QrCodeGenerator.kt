/*
 * Encodes a string as a QR code and paints it into a bitmap, one pixel per cell of the returned
 * matrix: black where the matrix bit is set, white elsewhere.
 */
package eu.solratec.schwarz.payments.presentation.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

internal class QrCodeGenerator {
    fun generateQrBitmap(qrString: String): Bitmap {
        val size = 512
        val bitmap: Bitmap
        // The writer may return a matrix larger than 512 when the code needs more room, which is
        // why the loops below read its width and height instead of using size.
        val bitMatrix = QRCodeWriter().encode(
            qrString,
            BarcodeFormat.QR_CODE,
            size,
            size,
            mapOf(EncodeHintType.MARGIN to 1)
        )
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel, which is enough for an image that holds only black and
        // white.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
