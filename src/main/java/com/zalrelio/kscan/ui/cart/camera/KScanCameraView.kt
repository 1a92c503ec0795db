/*
 * Shows a Cortex decoder's camera preview in a fixed-height strip and drives it from the view
 * model's scanning flag. Each change of the flag starts or stops the preview. The strip's measured
 * size is sent to the model as the decoding region. The native preview sits in a RelativeLayout
 * hosted by AndroidView, which tells the model when the view is ready and when it is gone.
 */
package com.zalrelio.kscan.ui.cart.camera

import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.kscan.core.cortex.CortexDecoderManager

/**
 * Height in dp, so the pixel size reported for the decoding region depends on screen density.
 */
private const val CAMERA_VIEW_HEIGHT = 209

@Composable
fun KScanCameraView(
    modifier: Modifier = Modifier,
    model: KScanCameraViewModel = hiltViewModel<KScanCameraViewModel>()
) {
    val isScanning by model.isCameraScanning().collectAsState()
    val currentIsScanning = rememberUpdatedState(newValue = isScanning)

    // Keyed on the flag's value, so the effect restarts on every change; the first composition
    // also runs it once.
    LaunchedEffect(currentIsScanning.value) {
        if (currentIsScanning.value) {
            model.cameraStartPreview()
        } else {
            model.cameraStopPreview()
        }
    }

    Box(modifier = modifier
        .fillMaxWidth()
        .height(CAMERA_VIEW_HEIGHT.dp)
        .onSizeChanged { size ->
            model.setRegionOfInterestForDecoding(size)
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The model itself is passed as the CortexDecoderManager, so it must implement that type.
        WrappedCortexCameraPreview(model,
            model::cameraViewIsReady,
            model::cameraViewIsDestroyed)

        // Declared after the preview, so the Box draws it on top.
        CameraPreviewOverlay(isScanning)
    }
}

@Composable
private fun WrappedCortexCameraPreview(
    manager: CortexDecoderManager,
    onReady: () -> Unit,
    onDestroyed: () -> Unit,
) {
    AndroidView(
        factory = { context ->
            val mCameraFrame = RelativeLayout(context)
            mCameraFrame.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            manager.getAndStartPreview()?.also { mCameraFrame.addView(it, 0) }
            onReady()
            mCameraFrame
        },
        modifier = Modifier.fillMaxSize(),
        // Stops the camera and detaches its preview once the view leaves the composition
        onRelease = { mCameraFrame ->
            manager.stop()
            if (mCameraFrame.childCount > 0) mCameraFrame.removeViewAt(0)
            mCameraFrame.invalidate()
            onDestroyed()
        }
    )
}
