/*
 * Pairs one search product with its offer, which may be null, and a sponsored flag.
 */
package com.zalrelio.marketplace.network.dto

data class SearchProductWithOfferResponse(
    val offer: SearchOffer?,
    val product: SearchProduct,
    val sponsored: Boolean
)
