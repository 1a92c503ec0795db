/*
 * A display-ready buy-again entry whose price and shipping cost are preformatted strings; hasLabel
 * is true when at least one energy label exists.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.OfferStatus

data class BuyAgainItem(
    val status: OfferStatus,
    val id: String,
    val name: String,
    val productImageUrl: String?,
    val price: String,
    val shippingCost: String,
    val energyLabels: List<EnergyLabel> = emptyList(),
    val productDataSheetUrl: String? = null
) {
    val hasLabel: Boolean
        get() = energyLabels.isEmpty().not()
}
