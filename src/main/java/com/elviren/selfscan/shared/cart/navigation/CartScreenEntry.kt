/*
 * Nests CartScreen inside ExchangeableDrawableScreen and then LocalizedScreen, handing each its
 * manager, so the cart screen can be shown with caller-supplied header, footer and overlay slots
 * and a callback for reaching the end of the trip.
 */
package com.elviren.selfscan.shared.cart.navigation

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.cart.CartScreen
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.ui.LocalizedScreen
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManager
import com.elviren.selfscan.shared.ui.common.drawables.ExchangeableDrawableScreen

@Composable
fun CartScreenEntry(
    localizationManager: LocalizationManager,
    drawableManager: DrawableManager,
    onNavigateToEndOfTrip: () -> Unit,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    overlay: (@Composable () -> Unit)? = null
) {
    ExchangeableDrawableScreen(drawableManager) {
        LocalizedScreen(localizationManager) {
            // The overlay argument reaches CartScreen as cameraContent, and each slot stays null
            // unless the caller passes one.
            CartScreen(
                onNavigateToEndOfTrip = onNavigateToEndOfTrip, headerContent = header, footerContent = footer, cameraContent = overlay
            )
        }
    }
}
