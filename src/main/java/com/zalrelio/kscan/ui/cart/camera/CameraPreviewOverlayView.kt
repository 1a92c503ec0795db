/*
 * Shows a scan-area frame image over the camera preview, fading between an enabled and a disabled
 * drawable as the flag changes, with one design-time preview for each state.
 */
package com.zalrelio.kscan.ui.cart.camera

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.kscan.R

@Composable
fun CameraPreviewOverlay(enabled: Boolean) {
    // When the enabled value changes, the old image fades out and the new one fades in; the label
    // only names the animation for tooling.
    Crossfade(targetState = enabled, label = "Change drawable") {
        val drawable: Painter = if (it) {
            painterResource(id = R.drawable.scan_area)
        } else {
            painterResource(id = R.drawable.scan_area_disabled)
        }

        // FillBounds stretches the drawable to the full width and the available height without
        // keeping its aspect ratio.
        Image(
            painter = drawable,
            contentDescription = "The overlay for the camera preview",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview(showBackground = true, widthDp = 375, heightDp = 209, backgroundColor = 0xFF888888)
@Composable
fun CameraPreviewOverlayPreview() {
    CameraPreviewOverlay(true)
}

/**
 * Same size and grey background as the enabled preview, so the two states can be compared side by
 * side.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 209, backgroundColor = 0xFF888888)
@Composable
fun CameraPreviewOverlayDisabledPreview() {
    CameraPreviewOverlay(false)
}
