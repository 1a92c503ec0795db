/*
 * Sends one hand-made CameraX frame through the camera backend and waits for the decoded result on
 * the camera listener. Frame implements ImageProxy with a single luminance plane whose rows are
 * padded to a stride wider than the image, and frame fills it from a ZXing EAN-13 matrix. The test
 * calls CameraXBackend.analyze directly instead of running a camera. Setup registers
 * CDInitProvider. Teardown stops the camera and turns decoding off, since both are shared
 * singletons.
 */
package com.quasavex

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.quasavex.utils.CDInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CameraBackendTest {

    @Before
    fun startSdk() {
        Robolectric.setupContentProvider(CDInitProvider::class.java, "com.zalrelio.zalrelio.cdinitprovider")
    }

    @After
    fun stopSdk() {
        CDCamera.shared.stopCamera()
        CDDecoder.shared.setDecoding(false)
    }

    /** A luminance-only frame as CameraX's image analysis hands it over: one plane, rows of rowStride bytes. */
    private class Frame(private val w: Int, private val h: Int, private val stride: Int, private val luma: ByteBuffer) : ImageProxy {
        /**
         * Set by close(); the test checks that the backend releases the frame after analysing it.
         */
        var closed = false
        /**
         * Defaults to the full image, and setCropRect(null) resets it to that.
         */
        private var crop = Rect(0, 0, w, h)
        override fun close() { closed = true }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        /**
         * Reports YUV_420_888, yet getPlanes returns only one plane, so the backend can decode
         * this frame only from plane 0.
         */
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            // Pixel stride 1 means the bytes of a row are adjacent; each row starts every stride
            // bytes.
            override fun getPixelStride() = 1
            override fun getBuffer() = luma
        })
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        /**
         * No media Image backs this proxy, so getImage returns null.
         */
        override fun getImage(): Image? = null
    }

    /** An EAN-13 rendered into rows padded to rowStride (padding bytes white), as camera buffers are. */
    private fun frame(text: String, w: Int, h: Int, stride: Int): Frame {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.EAN_13, w, h)
        // Prefilled with white so that the padding bytes at each row end stay white; in the test
        // that is 448 - 400 = 48 bytes per row.
        val bytes = ByteArray(stride * h) { 255.toByte() }
        // Row y starts at y * stride rather than y * w, as in a padded camera buffer.
        for (y in 0 until h) for (x in 0 until w) if (matrix.get(x, y)) bytes[y * stride + x] = 0
        return Frame(w, h, stride, ByteBuffer.wrap(bytes))
    }

    @Test
    fun aCameraXFrameReachesTheDecoderAndItsResultTheCameraListener() {
        val camera = CDCamera.shared
        // The CameraX backend is chosen before startCamera, so that camera.backend is a
        // CameraXBackend for the cast below.
        camera.setCameraAPI(CDCamera.CDCameraAPI.cameraX)
        // The latch gives the test a point to wait for the listener, and countDown/await make the
        // write to results visible to this thread.
        val decoded = CountDownLatch(1)
        var results: Array<CDResult>? = null
        camera.startCamera { results = it; decoded.countDown() }
        // Decoding is turned on only after startCamera; stopSdk turns it off again.
        CDDecoder.shared.setDecoding(true)

        val image = frame("4006381333931", 400, 160, 448)
        (camera.backend as CameraXBackend).analyze(image)

        // Waits up to 60 seconds for the result; if await returns false, the test fails with the
        // given message.
        assertTrue("decoder delivered no result", decoded.await(60, TimeUnit.SECONDS))
        assertTrue(image.closed)
        assertEquals(CDResult.CDDecodeStatus.success, results!![0].status)
        assertEquals("4006381333931", results!![0].barcodeData)
    }
}
