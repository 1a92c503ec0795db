package com.zalrelio.common.model.offer

import com.zalrelio.common.model.Product

/**
 * Null category or offer lists count as empty, not as errors.
 */
fun Collection<OfferCycleEntity>.isAnyDoublePriceAvailable(): Boolean {
    return this
        .flatMap { it.categories ?: emptyList() }
        .flatMap { it.syncOffers ?: emptyList() }
        .any { it.prices != null }
}

/**
 * Null products count as having no prices.
 */
fun Collection<Product?>.isLoyaltyDoublePriceAvailable(): Boolean {
    return any { it?.prices != null }
}
