package com.zalrelio.marketplace.model

/**
 *
 * Short information about the Seller
 */
data class OfferSeller(

    val id: String,
    val name: String,
)
