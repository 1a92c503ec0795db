package com.zalrelio.kscan.core.cortex

import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.ui.unit.IntSize
import com.quasavex.listeners.CDLicenseResultListener
import com.zalrelio.kscan.model.local.BarcodeResult

/**
 * The barcode library's camera, decoder, device and licence calls that the decoder manager makes,
 * behind one type so that the manager does not name the library's singletons.
 */
interface CortexDecoderLibraryInstancesWrapper {
    fun cameraIsVideoCapturing(): Boolean

    fun cameraSetHighLightBarcodes(enable: Boolean, @ColorInt color: Int)

    fun cameraSetVideoCapturing(enable: Boolean)

    fun cameraStartCamera(cdCameraDecodeListener: CDCameraDecoderListenerWrapper)

    fun cameraStartPreview(): View?

    fun cameraStopCamera()

    fun cameraStopPreview()

    fun decoderSetBarcodesToDecode(num: Int, enable: Boolean): Int

    fun decoderSetDecoding(enable: Boolean)

    fun decoderSetRegionOfInterest(region: Rect, ensureCorners: Boolean, screenBased: Boolean)

    fun deviceSetVibration(enable: Boolean)

    fun licenseActivateLicense(license: String, cdLicenseResultListener: CDLicenseResultListener)

    fun licenseSetCustomerID(id: String)
}

/** Receives the results of one decoded camera frame. */
fun interface CDCameraDecoderListenerWrapper {
    fun onDecode(barcodeResults: Array<BarcodeResult>)
}

/** The region of [size] that is left when [marginFraction] of its width and height is cut off each side. */
internal fun calcRect(size: IntSize, marginFraction: Float): Rect {
    val marginX = (size.width * marginFraction).toInt()
    val marginY = (size.height * marginFraction).toInt()
    return Rect(marginX, marginY, size.width - marginX, size.height - marginY)
}
