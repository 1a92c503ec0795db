/*
 * Drives the barcode library through the injected wrapper. It applies the decode settings,
 * activates the license, returns the preview view, and turns decode callbacks into a `Flow` of
 * barcode strings. It can also pause, resume or stop capture. Because the wrapper forwards to
 * library singletons, every call here changes camera state shared across the app.
 */
package com.zalrelio.kscan.core.cortex

import android.content.Context
import android.view.View

import androidx.compose.ui.unit.IntSize

import com.quasavex.CDResult
import com.zalrelio.kscan.R

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class CortexDecoderManagerImpl @Inject constructor(
    private val cdLibraryInstancesWrapper: CortexDecoderLibraryInstancesWrapper,
    @ApplicationContext private val context: Context
) : CortexDecoderManager {
    override fun setDecodeSettings() {
        // Barcodes are highlighted in the app's `kis_red` colour, and the library's own vibration
        // on decode is turned off.
        cdLibraryInstancesWrapper.cameraSetHighLightBarcodes(true, context.getColor(R.color.kis_red))
        cdLibraryInstancesWrapper.decoderSetBarcodesToDecode(1, true)
        cdLibraryInstancesWrapper.decoderSetDecoding(true)
        cdLibraryInstancesWrapper.deviceSetVibration(false)
    }

    override fun activateLicense(
        customerId: String,
        licenseKey: String,
    ) {
        cdLibraryInstancesWrapper.licenseSetCustomerID(customerId)
        // The empty listener means the activation result is ignored, and nothing here reports
        // success or failure.
        cdLibraryInstancesWrapper.licenseActivateLicense(licenseKey) { }
    }

    override fun getAndStartPreview(): View? = cdLibraryInstancesWrapper.cameraStartPreview()

    /**
     * The flow is cold: the camera starts each time the flow is collected. Only the first result
     * of each callback is checked. Its data is emitted when its status is `success` or
     * `decodedQRConfigCode`. `trySend` does not suspend, so a value is dropped if the channel
     * buffer is full.
     */
    override fun startCameraAndListenForBarcodes(): Flow<String> = callbackFlow {
        cdLibraryInstancesWrapper.cameraStartCamera { barcodeResults ->
            if (barcodeResults[0].status == CDResult.CDDecodeStatus.success ||
                barcodeResults[0].status == CDResult.CDDecodeStatus.decodedQRConfigCode
            ) {
                trySend(barcodeResults[0].barcodeData)
            }
        }
        // `awaitClose` keeps the flow open until the collector cancels, then stops the camera.
        // Ending collection is what shuts the camera down.
        awaitClose {
            cdLibraryInstancesWrapper.cameraStopCamera()
        }
    }

    override fun setRegionOfInterest(actualSize: IntSize) {
        val roiRect = calcRect(actualSize, .1f)
        // Both `ensureCorners` and `screenBased` are passed as true along with the computed rect.
        cdLibraryInstancesWrapper.decoderSetRegionOfInterest(roiRect, true, true)
    }

    /**
     * Capture and decoding are switched together, and the camera stays started.
     * `pausePreviewAndDecoding` reverses this without a restart.
     */
    override fun continuePreviewAndDecoding() {
        cdLibraryInstancesWrapper.cameraSetVideoCapturing(true)
        cdLibraryInstancesWrapper.decoderSetDecoding(true)
    }

    override fun pausePreviewAndDecoding() {
        cdLibraryInstancesWrapper.cameraSetVideoCapturing(false)
        cdLibraryInstancesWrapper.decoderSetDecoding(false)
    }

    /**
     * The preview stops before the camera. Cancelling the barcode flow also calls
     * `cameraStopCamera`, so the camera can be stopped twice.
     */
    override fun stop() {
        cdLibraryInstancesWrapper.cameraStopPreview()
        cdLibraryInstancesWrapper.cameraStopCamera()
    }

    override fun isCapturingVideo(): Boolean = cdLibraryInstancesWrapper.cameraIsVideoCapturing()
}
