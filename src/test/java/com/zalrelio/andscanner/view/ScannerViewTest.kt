/*
 * Runs a real ScannerView in a Robolectric activity with a shadow back camera and feeds it NV21
 * preview frames. startScanner builds the view, sets the formats and callback, waits for the
 * preview to become visible and reads the private mCamera by reflection. frame centres a ZXing
 * matrix in the luminance part of a frame sized to the camera's preview. await idles the main
 * looper while polling, so work posted to it runs while the condition is checked.
 */
package com.zalrelio.andscanner.view

import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** The scanner view opens the camera, reads the codes of the formats it was given from the preview and reports their text. */
@RunWith(RobolectricTestRunner::class)
class ScannerViewTest {

    /**
     * Texts handed to the scanner's callback, in order; JUnit gives each test a fresh instance.
     */
    private val decoded = mutableListOf<String>()

    @Before
    fun backCamera() {
        // Registers camera 0 as back-facing, so the scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    private fun await(what: () -> Boolean) {
        // A 60-second deadline; once it passes, check throws IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 60_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Running the queued main-looper tasks lets posted work advance between checks, and
            // the short sleep gives other threads time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun startScanner(vararg formats: BarcodeFormat): Camera {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scanner = ScannerView_.build(activity)
        activity.setContentView(scanner)
        scanner.setBarcodeFormatsToDecode(formats.toList())
        scanner.setCallback { decoded += it }
        scanner.startScanning()
        await { scanner.findViewById<View>(com.zalrelio.andscanner.R.id.camera_preview).visibility == View.VISIBLE }
        // getDeclaredField looks only in ScannerView itself, so mCamera must be declared there and
        // not in ScannerView_.
        return ScannerView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(scanner) as Camera
    }

    /** An NV21 preview frame of the camera's preview size with the code in its middle. */
    private fun frame(camera: Camera, code: (Int) -> BitMatrix): ByteArray {
        val size = camera.parameters.previewSize
        // The code's side is 3/5 of the shorter preview side; for a 640 by 480 preview that is 480
        // * 3 / 5 = 288 pixels.
        val matrix = code(minOf(size.width, size.height) * 3 / 5)
        // NV21 holds width*height Y bytes followed by width*height/2 chroma bytes. Every byte
        // starts at 0x80, and the loop below rewrites only the Y part.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0x80.toByte() }
        // These offsets centre the matrix; integer division drops the half pixel when the
        // remainder is odd.
        val left = (size.width - matrix.width) / 2
        val top = (size.height - matrix.height) / 2
        for (y in 0 until size.height) for (x in 0 until size.width) {
            val inCode = x - left in 0 until matrix.width && y - top in 0 until matrix.height
            // Outside the code area the Y byte is white 0xFF; inside it follows the matrix, with
            // dark modules set to 0.
            frame[y * size.width + x] = if (inCode && matrix.get(x - left, y - top)) 0 else 0xFF.toByte()
        }
        return frame
    }

    /**
     * Returns an encoder for a square QR code of the given side, with a margin hint of 2.
     */
    private fun qrCode(text: String) = { side: Int ->
        MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, side, side, mapOf(EncodeHintType.MARGIN to 2))
    }

    /**
     * The EAN-13 code is drawn half as tall as it is wide.
     */
    private fun ean13(text: String) = { side: Int -> MultiFormatWriter().encode(text, BarcodeFormat.EAN_13, side, side / 2) }

    @Test
    fun aQrCodeInFrontOfTheCameraIsReported() {
        val camera = startScanner(BarcodeFormat.QR_CODE)

        // invokePreviewCallback delivers the frame to the preview callback that the scanner
        // registered on the shadow camera.
        shadowOf(camera).invokePreviewCallback(frame(camera, qrCode("4711-0815")))
        await { decoded.isNotEmpty() }

        assertEquals(listOf("4711-0815"), decoded)
    }

    @Test
    fun aCodeOfAFormatNotAskedForIsPassedOverForTheNextFrames() {
        val camera = startScanner(BarcodeFormat.EAN_13)

        // This QR frame is of a format that was not requested.
        shadowOf(camera).invokePreviewCallback(frame(camera, qrCode("4711-0815")))
        val ean = frame(camera, ean13("4012345000009"))
        // The EAN frame is sent again on each poll until a text arrives, so the test does not
        // depend on which frame the scanner takes.
        await {
            shadowOf(camera).invokePreviewCallback(ean)
            decoded.isNotEmpty()
        }

        // first() requires the EAN text to be the first one reported, so the QR frame added
        // nothing before it.
        assertEquals("4012345000009", decoded.first())
    }
}
