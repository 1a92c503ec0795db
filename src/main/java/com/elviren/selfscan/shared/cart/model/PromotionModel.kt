/*
 * Holds a promotion applied to a cart Item, with old and new prices and savings as Amount values.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.compose.runtime.Stable

@Stable
class PromotionModel(
    val color: PromotionColor,
    val type: String,
    val description: String,
    val oldTotalPrice: Amount,
    val newUnitPrice: Amount,
    val newTotalPrice: Amount,
    val savings: Amount,
    val hideRefPriceAndSavings: Boolean,
) {
    /**
     * Free when the promoted total equals Amount.ZERO, unlike Item's check against Price.None.
     */
    val isFreeOfCharge
        get() = newTotalPrice == Amount.ZERO
}
