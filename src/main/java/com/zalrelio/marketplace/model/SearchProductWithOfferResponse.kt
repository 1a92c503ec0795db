package com.zalrelio.marketplace.model

/**
 * One search hit pairing a product with its offer; offer may be null.
 */
data class SearchProductWithOfferResponse(
    val offer: SearchOffer?,
    val product: SearchProduct,
    val sponsored: Boolean
)
