/*
 * Pairs one searched product with its optional offer and sponsored flag.
 */
package com.zalrelio.marketplace.search.network

data class SearchProductWithOfferResponse(
        val offer: SearchOffer?,
        val product: SearchProduct,
        val sponsored: Boolean
)
