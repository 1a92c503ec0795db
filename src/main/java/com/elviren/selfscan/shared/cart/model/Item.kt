/*
 * Describes one cart line built from a scanned product, with identity, quantity, age limit, prices
 * held as Price states and optional deposit, promotion, weight and multipack choices.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.compose.runtime.Stable

@Stable
data class Item(
    val id: Long,
    val itemNr: String,
    val barcode: String,
    val description: String?,
    val unitPrice: Price,
    val quantity: Int,
    val totalPrice: Price,
    val ageRestriction: Int,
    val isSecured: Boolean,
    val deposit: Deposit = Deposit.None,
    val promotionModel: PromotionModel? = null,
    val weight: Amount? = null,
    val choices: List<MultipackChoice> = emptyList(),
    val isEmptyCrate: Boolean = false,
    val isScaleItem: Boolean = false,
    val isDiscountLabelItem: Boolean = false,
    val preventQuantityChange: Boolean = false
) {
    /**
     * True only when totalPrice is the None object, so Loading or a Data price holding a zero
     * amount gives false.
     */
    val isFreeOfCharge
        get() = totalPrice == Price.None
}
