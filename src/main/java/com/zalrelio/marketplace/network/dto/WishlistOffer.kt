/*
 * Gson model of a wishlist offer. Reference price and discount may be absent from the JSON and
 * then read as null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class WishlistOffer(
    val id: String,
    val amount: Int,
    val price: Money,
    @SerializedName("reference_price")
    val referencePrice: Money?,
    val discount: Int?,
    val shipping: Shipping,
    val delivery: Delivery,
    val seller: OfferSeller,
    val status: OfferStatus,
    val condition: Condition
)
