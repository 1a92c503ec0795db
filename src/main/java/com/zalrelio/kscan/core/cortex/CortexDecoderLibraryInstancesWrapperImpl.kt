/*
 * Implements the wrapper interface by forwarding each call to the shared singletons of the
 * quasavex barcode library: camera, decoder, device and license. The class holds no state of its
 * own, so every instance acts on the same library-wide camera and decoder. Only the camera-start
 * path does any conversion: it turns library results into the app's own `BarcodeResult` type
 * before handing them to the listener. Every other method passes its arguments through unchanged
 * and returns whatever the library returns.
 */
package com.zalrelio.kscan.core.cortex

import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt

import com.quasavex.CDCamera
import com.quasavex.CDDecoder
import com.quasavex.CDDevice
import com.quasavex.CDLicense
import com.quasavex.listeners.CDLicenseResultListener
import com.zalrelio.kscan.model.local.BarcodeResult
import javax.inject.Inject

class CortexDecoderLibraryInstancesWrapperImpl @Inject constructor() : CortexDecoderLibraryInstancesWrapper {
    override fun cameraIsVideoCapturing(): Boolean = CDCamera.shared.videoCapturing

    override fun cameraSetHighLightBarcodes(
        enable: Boolean,
        @ColorInt color: Int,
    ) = CDCamera.shared.setHighLightBarcodes(enable, color)

    override fun cameraSetVideoCapturing(enable: Boolean) = CDCamera.shared.setVideoCapturing(enable)

    /**
     * Each library result becomes a `BarcodeResult` that keeps only `status` and `barcodeData`, in
     * the same order. The listener receives them as an array on each decode callback.
     */
    override fun cameraStartCamera(cdCameraDecodeListener: CDCameraDecoderListenerWrapper) =
        CDCamera.shared.startCamera { barcodeResults ->
            cdCameraDecodeListener.onDecode(barcodeResults.map { BarcodeResult(it.status, it.barcodeData) }.toTypedArray())
        }

    override fun cameraStartPreview(): View? = CDCamera.shared.startPreview()

    override fun cameraStopCamera() = CDCamera.shared.stopCamera()

    override fun cameraStopPreview() = CDCamera.shared.stopPreview()

    /**
     * The library's integer return value is passed back unchanged. This method does not interpret
     * it.
     */
    override fun decoderSetBarcodesToDecode(
        num: Int,
        enable: Boolean,
    ): Int = CDDecoder.shared.setBarcodesToDecode(num, enable)

    override fun decoderSetDecoding(enable: Boolean) = CDDecoder.shared.setDecoding(enable)

    override fun decoderSetRegionOfInterest(
        region: Rect,
        ensureCorners: Boolean,
        screenBased: Boolean,
    ) = CDDecoder.shared
        .setRegionOfInterest(region, ensureCorners, screenBased)

    override fun deviceSetVibration(enable: Boolean) = CDDevice.shared.setVibration(enable)

    override fun licenseActivateLicense(
        license: String,
        cdLicenseResultListener: CDLicenseResultListener,
    ) {
        // The outcome of activation arrives only through the given listener. This method itself
        // returns nothing.
        CDLicense.shared.activateLicense(license, cdLicenseResultListener)
    }

    override fun licenseSetCustomerID(id: String) = CDLicense.shared.setCustomerID(id)
}
