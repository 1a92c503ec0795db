/*
 * Defines the closed set of events for the cart: opening a bottom sheet with the same payload as
 * the matching BottomSheetContentState case, closing it, scrolling to the top, showing a
 * CartDialog, clearing the open dialog, showing onboarding, and navigating to the end of the trip.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.CartDialog
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.crate.model.Crate

sealed interface CartEvent {
    data class OpenBottomCrateSelection(val crates: List<Crate>) : CartEvent
    data class OpenBottomCrateQuantitySelection(val currentCrateQuantity: Int, val maxQuantity: Int) :
        CartEvent

    data class OpenBottomQuantitySelection(val item: Item) : CartEvent
    data class OpenBottomMultipackSelection(val choices: List<MultipackChoice>) : CartEvent
    data object CloseBottomSheet : CartEvent
    data object ScrollToTop : CartEvent
    data class ShowNotificationDialog(val dialogType: CartDialog) : CartEvent
    data object ClearOpenDialog : CartEvent
    data object ShowOnboardingDialog: CartEvent
    data object NavigateToEndOfTrip: CartEvent
}
