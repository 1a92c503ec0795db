package com.zalrelio.marketplace.model

/**
 * Offer details
 * @param amount The advertised quantity of products
 * @param id The ID of the offer
 */
data class Offers(

    val amount: Int,
    val id: String,
    val offer: Offer,
    val product: ProductWithOfferResponse,
)
