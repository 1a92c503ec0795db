/*
 * Describes a seller's offer for a cart product, with price, shipping, delivery and condition.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class CartOffer(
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
    val condition: Condition,
)
