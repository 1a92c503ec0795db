/*
 * Closed set of cart screen events for item rows, quantity buttons, dialogs and bottom sheets;
 * being sealed, a when over it can be exhaustive without an else branch.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.CartDialog
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.crate.model.Crate

sealed class CartUiAction {
    data class ItemExpandClicked(val id: Long) : CartUiAction()

    /**
     * Carries both the row id and the barcode, while the expand action carries only the id.
     */
    data class ItemSwiped(
        val id: Long,
        val barcode: String,
    ) : CartUiAction()

    /**
     * Quantity steps are keyed by barcode rather than by row id.
     */
    data class IncreaseQuantityClicked(val barcode: String) : CartUiAction()

    data class DecreaseQuantityItemClicked(val barcode: String) : CartUiAction()

    data object GoToEndOfTripClicked : CartUiAction()

    data object ShowOnboardingDialog : CartUiAction()

    data class ShowNotificationDialog(val type: CartDialog) : CartUiAction()

    data object ClearOpenDialog : CartUiAction()

    data class OpenBottomSheetQuantitySelection(val item: Item) : CartUiAction()
    data class ConfirmBottomSheetItemSelection(val itemNr: String) : CartUiAction()
    /**
     * Holds the quantity from before the change alongside the updated item.
     */
    data class ConfirmBottomSheetQuantitySelection(
        val previousQuantity: Int,
        val updatedItem: Item,
    ) : CartUiAction()
    data class ConfirmBottomSheetCrateQuantitySelection(
        val quantity: Int,
    ) : CartUiAction()

    data class OpenBottomSheetCrateSelection(val crates: List<Crate>) : CartUiAction()

    data object CloseBottomSheet : CartUiAction()
}
