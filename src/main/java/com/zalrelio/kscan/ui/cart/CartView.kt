/*
 * Builds the cart screen by filling the shared CartScreenEntry's header, overlay and footer slots
 * with this app's own content. The header shows a close button and a localized title, and the
 * overlay hosts the camera view. The footer button tells KScanCameraViewModel to toggle its
 * preview freeze, and its label follows the view model's scanning state. The preview supplies
 * concrete drawable and localization managers and no-op callbacks.
 */
package com.zalrelio.kscan.ui.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.cart.camera.KScanCameraView
import com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.elviren.selfscan.shared.cart.navigation.CartScreenEntry
import com.elviren.selfscan.shared.localization.DefaultLocalizationProvider
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.LocalizationManagerImpl
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.ScreenHeader
import com.elviren.selfscan.shared.ui.common.ScreenHeaderDefaults
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManager
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManagerImpl

/**
 * Navigation is left to the caller through the two callbacks. The camera view model defaults to
 * hiltViewModel(), which is scoped to the nearest ViewModelStoreOwner, so a caller or test can
 * pass its own instance.
 */
@Composable
fun CartView(
    drawableManager: DrawableManager,
    localizationManager: LocalizationManager,
    onNavigateToEndOfTrip: () -> Unit,
    onAppBarCloseButtonClicked: () -> Unit,
    cameraViewModel: KScanCameraViewModel = hiltViewModel()
) {

    // onNavigateToEndOfTrip is passed to CartScreenEntry unchanged, while the header's close
    // button only forwards its clicks to onAppBarCloseButtonClicked.
    CartScreenEntry(drawableManager = drawableManager, localizationManager = localizationManager,
        onNavigateToEndOfTrip = onNavigateToEndOfTrip,
        header = {
            ScreenHeader(modifier = Modifier.background(colorResource(R.color.kis_white)),
                navigationIcon = {
                    AppBarNavigationButton(
                        onClick = { onAppBarCloseButtonClicked() }
                    )
                },
                title = stringResource(id = R.string.mss2_cart_header_title))
        },
        overlay = {
            KScanCameraView()
        },
        footer = {
            val isCameraScanning by cameraViewModel.isCameraScanning().collectAsState()
            val colors = ButtonDefaults.buttonColors()
                .copy(containerColor = LocalSelfscanColors.current.zalrelioPrimary)
            // Toggles between a frozen and a live camera preview
            Button(
                onClick = { cameraViewModel.toggleCameraPreviewFreeze() },
                modifier = Modifier.fillMaxWidth(),
                colors = colors,
            ) {
                // The label names the action the next click will take: while scanning is true it
                // offers to freeze, and otherwise it offers to start. It recomposes whenever the
                // collected state changes.
                Text(text = if (isCameraScanning) "FreezeCamera Button" else "startCamera Button")
            }
        }
    )
}

/**
 * Renders CartView in the IDE preview without a running app.
 */
@Preview
@Composable
fun CartViewPreview() {
    // The two trailing lambdas bind by position to onNavigateToEndOfTrip and
    // onAppBarCloseButtonClicked, so both do nothing here. cameraViewModel keeps its default.
    CartView(drawableManager = DrawableManagerImpl(),
        localizationManager = LocalizationManagerImpl(DefaultLocalizationProvider()),
        {}, {})
}
