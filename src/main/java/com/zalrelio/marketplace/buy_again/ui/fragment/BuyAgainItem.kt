/*
 * Immutable row model for the buy-again list; its data-class equality is what the adapter's diff
 * uses to spot changed content.
 */
package com.zalrelio.marketplace.buy_again.ui.fragment

import com.zalrelio.marketplace.model.EnergyLabel

data class BuyAgainItem(
    val productId: String,
    val offerId: String?,
    val name: String,
    val productImageUrl: String?,
    val price: String?,
    val shippingCost: String?,
    val energyLabels: List<EnergyLabel> = emptyList(),
    val productDataSheetUrl: String? = null,
) {
    val hasLabel: Boolean
        get() = energyLabels.isNotEmpty()
}
