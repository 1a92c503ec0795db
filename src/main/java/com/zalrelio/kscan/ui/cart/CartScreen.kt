/*
 * Shows the self-scan cart screen: the cart content from the shared library, with an optional
 * overlay drawn on top of it. The composable collects the view model's overlay state and picks the
 * overlay for that state. Each overlay's callback either closes the feature or reports back to the
 * view model (home store update, preparation success, no store, wrong store). The cart content
 * gets a close button, a camera view and a footer button that pauses or resumes the camera preview
 * through the camera view model.
 */
package com.zalrelio.kscan.ui.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel
import com.zalrelio.kscan.ui.cart.overlays.NotInAnyStoreOverlay
import com.zalrelio.kscan.ui.cart.overlays.PreparationResult
import com.zalrelio.kscan.ui.cart.overlays.PreparingOverlay
import com.zalrelio.kscan.ui.cart.overlays.WrongStoreOverlay
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.elviren.selfscan.shared.cart.navigation.CartScreenEntry
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManager

/**
 * Host and closer supply navigation. Both the cart view and the overlays call onCloseFeature, so
 * closing from the app bar and closing from an overlay behave the same.
 */
@Composable
fun CartScreen(
    onNavigateToEndOfTrip: () -> Unit,
    onCloseFeature: () -> Unit,
    model: CartScreenViewModel = hiltViewModel(),
) {
    // Collecting the StateFlow as Compose state makes the screen recompose whenever the view model
    // publishes a new overlay.
    val overlayState by model.overlayState.collectAsState()

    // Applying the Scaffold padding and then consuming those insets stops nested content from
    // adding the same system-bar insets a second time.
    Scaffold { padding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The managers come from the screen's view model, so the library view shares its
            // drawables and localization.
            LibraryCartView(
                model.drawableManager,
                model.localizationManager,
                onNavigateToEndOfTrip,
                onCloseFeature,
            )
        }
        // Overlays are drawn on top of the cart content, outside the column
        when (val overlay = overlayState) {
            // Binding overlayState to a local val lets the is-branches smart-cast it, which a
            // delegated property does not allow. Every branch then reads from the same snapshot.
            CartScreenOverlay.None -> { /* No overlay */ }
            CartScreenOverlay.AtNoStore -> {
                NotInAnyStoreOverlay(
                    onConfirm = onCloseFeature,
                )
            }
            is CartScreenOverlay.AtWrongStore -> {
                // storeId and storeZip are read from the state that was shown, so the update
                // targets the store the overlay names.
                WrongStoreOverlay(
                    actualStoreAddress = overlay.actualClosestStore,
                    onUpdateStore = {
                        model.updateHomeStore(overlay.storeId, overlay.storeZip)
                    },
                    onClose = onCloseFeature,
                )
            }
            is CartScreenOverlay.Preparation -> {
                // Each preparation result is passed to its own view-model method, and the
                // wrong-store result carries its address, id and zip through unchanged.
                PreparingOverlay(
                    startPreparation = model.isLocationNeeded(),
                    onPreparationDone = { preparationResult ->
                        when (preparationResult) {
                            PreparationResult.Success -> {
                                model.onPreparationSuccess()
                            }
                            PreparationResult.AtNoStore -> {
                                model.onAtNoStore()
                            }
                            is PreparationResult.AtWrongStore -> {
                                model.onAtWrongStore(
                                    preparationResult.storeAddress,
                                    preparationResult.storeId,
                                    preparationResult.storeZip,
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * The camera view model is injected separately from the cart view model, and only the footer
 * button uses it.
 */
@Composable
private fun LibraryCartView(
    drawableManager: DrawableManager,
    localizationManager: LocalizationManager,
    onNavigateToEndOfTrip: () -> Unit,
    onAppBarCloseButtonClicked: () -> Unit,
    cameraViewModel: KScanCameraViewModel = hiltViewModel(),
) {
    // CartScreenEntry takes the header, overlay and footer slots. Here the header holds the close
    // button, the overlay slot gets the shared camera view, and the footer gets the freeze toggle.
    CartScreenEntry(
        localizationManager,
        drawableManager,
        onNavigateToEndOfTrip,
        header = {
            AppBarNavigationButton(
                onClick = { onAppBarCloseButtonClicked() },
            )
        },
        overlay = CartScreenComposables.cameraView,
        footer = {
            val toggleScreenFreezeButtonState = cameraViewModel.isCameraScanning().collectAsState()
            val buttonColors =
                ButtonDefaults.buttonColors().copy(
                    containerColor = LocalSelfscanColors.current.zalrelioPrimary,
                )
            Button(
                onClick = { cameraViewModel.toggleCameraPreviewFreeze() },
                modifier = Modifier.fillMaxWidth(),
                colors = buttonColors,
            ) {
                // The State object itself is passed, not its value, so the label reads
                // isCameraScanning inside the child.
                LibraryCartViewButtonContent(toggleScreenFreezeButtonState)
            }
        },
    )
}

/**
 * The label of the camera button: pause while the camera scans, scan again while it is paused.
 */
@Composable
private fun LibraryCartViewButtonContent(isCameraScanning: State<Boolean>) {
    // For example, while scanning is true the button shows the pause label, and a tap calls
    // toggleCameraPreviewFreeze.
    Text(
        text = stringResource(
            if (isCameraScanning.value) R.string.mss2_cart_camera_pause_button else R.string.mss2_cart_camera_scan_button,
        ),
    )
}
