/*
 * Renders a string as a QR code into a black-and-white Bitmap.
 */
package eu.solratec.schwarz.payments.presentation.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

internal class QRGenerator {
    fun generateQrCode(qrString: String): Bitmap {
        val writer = QRCodeWriter()
        // Sets a margin of one module around the code instead of the writer's default.
        val hints = mapOf(EncodeHintType.MARGIN to 1)
        val bitMatrix = writer.encode(qrString, BarcodeFormat.QR_CODE, 512, 512, hints)
        // The size is read back from the matrix rather than assumed to be 512, so the bitmap
        // matches what the writer produced.
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel, so the code is drawn on an opaque white background.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Modules that are set become black pixels and all other pixels become white.
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
