/*
 * Checks collections of offer cycles or products for any item carrying a prices value, skipping
 * null categories, sync offers and products.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.model.Product

fun Collection<OfferCycleEntity>.isAnyDoublePriceAvailable(): Boolean {
    return this.mapNotNull { it.categories }
        .flatten()
        .flatMap { it.syncOffers ?: emptyList() }
        .any { it.prices != null }
}

fun Collection<Product?>.isLoyaltyDoublePriceAvailable(): Boolean {
    return this.any { it?.prices != null }
}
