/*
 * A camera screen view model for barcode scanning. On creation it runs the license activation use
 * case and then the decode settings use case. Decoder calls not defined here, such as starting the
 * camera, pausing, resuming and setting the region of interest, go to the injected decoder manager
 * that the class delegates to. Once the view reports it is ready, a coroutine forwards each
 * scanned barcode to the barcode producer and sets a shared scanning flag to false. The UI
 * observes that flag as a read-only StateFlow and can flip it.
 */
package com.zalrelio.kscan.ui.cart.camera

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.kscan.core.cortex.CortexDecoderManager
import com.zalrelio.kscan.usecases.cortexDecoder.ActivateLicenseUseCase
import com.zalrelio.kscan.usecases.cortexDecoder.ConfigDecodeSettingsUseCase
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerProducer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KScanCameraViewModel @Inject constructor(
    activateLicenseUseCase: ActivateLicenseUseCase,
    configDecodeSettingsUseCase: ConfigDecodeSettingsUseCase,
    private val barcodeScannerProducer: BarcodeScannerProducer,
    private val cortexDecoder: CortexDecoderManager,
) : ViewModel(), CortexDecoderManager by cortexDecoder {
    /**
     * At most one collector job is held; it is replaced on every ready call and cancelled when the
     * view is destroyed.
     */
    private var cameraBarCodeScanJob: Job? = null
    /**
     * Backs the flag returned by isCameraScanning; it starts as true.
     */
    private val _isCameraScanning = MutableStateFlow(CAMERA_SCANNING_ON_START)

    init {
        activateLicenseUseCase()
        configDecodeSettingsUseCase()
    }

    /**
     * Only updates the flag; preview and decoding are driven separately by cameraStartPreview and
     * cameraStopPreview.
     */
    private fun setPreviewAndDecoding(value: Boolean) {
        _isCameraScanning.value = value
    }

    fun cameraStartPreview() {
        continuePreviewAndDecoding()
    }

    fun cameraStopPreview() {
        pausePreviewAndDecoding()
    }

    fun cameraViewIsDestroyed() {
        setPreviewAndDecoding(false)
        cameraBarCodeScanJob?.cancel()
    }

    fun cameraViewIsReady() {
        // Cancelling first keeps a repeated ready callback from leaving two collectors that would
        // forward the same barcode twice.
        cameraBarCodeScanJob?.cancel()
        cameraBarCodeScanJob =
            viewModelScope.launch {
                startCameraAndListenForBarcodes().collect {
                    barcodeScannerProducer.barcodeScanned(it)
                    // After each barcode the flag drops to false, so observers see scanning
                    // stopped until toggleCameraPreviewFreeze sets it back.
                    setPreviewAndDecoding(false)
                }
            }
    }

    fun isCameraScanning(): StateFlow<Boolean> {
        return _isCameraScanning.asStateFlow()
    }

    fun setRegionOfInterestForDecoding(actualSize: IntSize) = setRegionOfInterest(actualSize)

    fun toggleCameraPreviewFreeze() {
        // Reads the current value and writes its opposite, so true becomes false and false becomes
        // true.
        setPreviewAndDecoding(!isCameraScanning().value)
    }

    companion object {
        private const val CAMERA_SCANNING_ON_START = true
    }
}
