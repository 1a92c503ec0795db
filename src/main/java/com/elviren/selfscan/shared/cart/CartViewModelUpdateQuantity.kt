package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.reporting.domain.DeletionType

/**
 * Updates the quantity of an item and submits the resulting cart request.
 *
 * Tracks deletion if quantity decreased or item removed.
 */
internal suspend fun CartViewModel.updateQuantityInternal(
    previousQuantity: Int,
    newQuantity: Int,
    barcode: String,
) {
    // Track deletion if quantity decreased
    if (previousQuantity > newQuantity) {
        // A drop to zero counts as removal; any smaller drop is a decrease. An equal or higher
        // quantity records nothing.
        val deletionType = if (newQuantity == 0) {
            DeletionType.DELETED
        } else {
            DeletionType.QUANTITY_DECREASED
        }
        recordDeletedItemUseCase(
            barcode,
            deletionType,
        )
    }

    // Build the update request and submit it
    val request = buildCartRequestUseCase.updateQuantity(
        barcode,
        newQuantity,
    )

    // Submitted for every quantity change, after any deletion has been recorded.
    submitCartRequest(request)
}
