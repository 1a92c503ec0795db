/*
 * Exposes the camera view as a stored composable lambda that renders KScanCameraView with no
 * arguments.
 */
package com.zalrelio.kscan.ui.cart

import androidx.compose.runtime.Composable
import com.zalrelio.kscan.ui.cart.camera.KScanCameraView

internal object CartScreenComposables {

    val cameraView: @Composable () -> Unit = {
        KScanCameraView()
    }
}
