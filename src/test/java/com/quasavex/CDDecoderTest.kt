/*
 * Drives the barcode SDK's decoder and license singletons with images made by ZXing's encoder.
 * frame renders a symbol into an 8-bit grayscale buffer, and decode passes it to CDDecoder.shared
 * and returns what the listener received. The tests check symbology, text, corner count and the
 * noDecode status, including when EAN-13 is switched off. Every test relies on the @Before step
 * registering CDInitProvider, which gives the SDK its context before any shared object is used.
 */
package com.quasavex

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.quasavex.listeners.CDImageDecodeListener
import com.quasavex.utils.CDInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CDDecoderTest {

    @Before
    fun startSdk() {
        // the manifest's provider hands the SDK its context, as Android does before the app starts
        Robolectric.setupContentProvider(CDInitProvider::class.java, "com.zalrelio.zalrelio.cdinitprovider")
    }

    /** Renders the code as a grayscale frame: black modules 0, white 255, with a white margin. */
    private fun frame(format: BarcodeFormat, text: String, width: Int, height: Int): ByteArray {
        // Only the first width by height modules of the matrix are copied into the frame.
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        // One byte per pixel, with a row stride equal to the width, which decode passes as its
        // fourth argument.
        val pixels = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // 255.toByte() stores the bit pattern 0xFF, which is -1 as a signed Kotlin Byte.
                pixels[y * width + x] = if (matrix.get(x, y)) 0 else 255.toByte()
            }
        }
        return pixels
    }

    private fun decode(pixels: ByteArray, width: Int, height: Int): Array<CDResult> {
        var delivered: Array<CDResult>? = null
        // delivered is read right after the call returns, so this helper works only when the
        // listener runs before decode returns; otherwise error() fails the test.
        CDDecoder.shared.decode(pixels, width, height, width, CDImageDecodeListener { delivered = it })
        return delivered ?: error("no decode result delivered")
    }

    @Test
    fun decodesAnImageIntoSymbologyAndText() {
        // A 400 by 160 frame whose stride equals its width.
        val ean = decode(frame(BarcodeFormat.EAN_13, "4006381333931", 400, 160), 400, 160)
        assertEquals(CDResult.CDDecodeStatus.success, ean[0].status)
        assertEquals(CDSymbology.CDSymbologyType.ean13, ean[0].rawSymbology)
        assertEquals("4006381333931", ean[0].barcodeData)
        // Four corner points are expected for the found symbol.
        assertEquals(4, ean[0].frameCoordinates.size)

        val qr = decode(frame(BarcodeFormat.QR_CODE, "EOT-4711", 240, 240), 240, 240)
        assertEquals(CDResult.CDDecodeStatus.success, qr[0].status)
        assertEquals(CDSymbology.CDSymbologyType.qrCode, qr[0].rawSymbology)
        assertEquals("EOT-4711", qr[0].barcodeData)
    }

    @Test
    fun reportsNoDecodeForAnImageWithoutCodeAndForADisabledSymbology() {
        // An all-white 200 by 100 buffer with no symbol; the result array still has an entry, with
        // status noDecode.
        val blank = ByteArray(200 * 100) { 255.toByte() }
        assertEquals(CDResult.CDDecodeStatus.noDecode, decode(blank, 200, 100)[0].status)

        // This switches EAN-13 off on shared state. The finally block turns it back on so that
        // later tests still decode EAN-13.
        CDSymbology.EAN13.setEAN13(false)
        try {
            val ean = decode(frame(BarcodeFormat.EAN_13, "4006381333931", 400, 160), 400, 160)
            assertEquals(CDResult.CDDecodeStatus.noDecode, ean[0].status)
        } finally {
            CDSymbology.EAN13.setEAN13(true)
        }
    }

    @Test
    fun aLicenseIsNeverActivatedWithoutAValidKey() {
        var result: CDLicenseResult? = null
        CDLicense.shared.setCustomerID("customer-1")
        // The callback must set result before activateLicense returns, because the !! below
        // depends on it.
        CDLicense.shared.activateLicense("ABCDEFGHIJ-not-a-license-key-0123456789") { result = it }
        assertEquals(CDLicenseResult.CDLicenseStatus.invalid, result!!.status)
        // A rejected key leaves no symbology licensed.
        assertTrue(CDLicense.shared.licensedSymbologies.isEmpty())

        // An empty key is also invalid and reports no expiration date.
        CDLicense.shared.activateLicense("") { result = it }
        assertEquals(CDLicenseResult.CDLicenseStatus.invalid, result!!.status)
        assertEquals(null, result!!.rawExpirationDate)
    }
}
