/*
 * Declares the camera, decoding and licensing operations that scanner code calls, without exposing
 * the underlying barcode library.
 */
package com.zalrelio.kscan.core.cortex

import android.view.View

import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.flow.Flow

interface CortexDecoderManager {
    fun setDecodeSettings()

    fun activateLicense(customerId: String, licenseKey: String)

    fun getAndStartPreview(): View?

    fun startCameraAndListenForBarcodes(): Flow<String>

    fun setRegionOfInterest(actualSize: IntSize)

    fun continuePreviewAndDecoding()

    fun pausePreviewAndDecoding()

    fun stop()

    fun isCapturingVideo(): Boolean
}
