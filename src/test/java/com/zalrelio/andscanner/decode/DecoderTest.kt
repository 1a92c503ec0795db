package com.zalrelio.andscanner.decode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecoderTest {

    /** An NV21 camera frame (luminance plane, then chroma) showing a QR code in its middle. */
    private fun frameWithQrCode(text: String, width: Int, height: Int): ByteArray {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, mapOf(EncodeHintType.MARGIN to 2))
        val frame = ByteArray(width * height * 3 / 2) { 0x80.toByte() }
        val left = (width - code.width) / 2
        val top = (height - code.height) / 2
        for (y in 0 until height) for (x in 0 until width) {
            val inCode = x - left in 0 until code.width && y - top in 0 until code.height
            frame[y * width + x] = if (inCode && code.get(x - left, y - top)) 0 else 0xFF.toByte()
        }
        return frame
    }

    @Test
    fun aCodeInsideTheReticleIsRead() {
        val decoder = Decoder(3500, 0.7f, listOf(BarcodeFormat.QR_CODE))
        assertEquals("4012345000009", decoder.decode(frameWithQrCode("4012345000009", 480, 320), 480, 320))
    }

    @Test
    fun formatsThatWereNotAskedForAreNotRead() {
        val decoder = Decoder(3500, 0.7f, listOf(BarcodeFormat.EAN_13))
        assertNull(decoder.decode(frameWithQrCode("4012345000009", 480, 320), 480, 320))
    }
}
