/*
 * Network model of one offer in a wishlist response, with its price, an optional reference price
 * and discount, and its shipping, delivery, seller, status and condition details.
 */
package com.zalrelio.marketplace.wishlist.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Delivery
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.OfferSeller
import com.zalrelio.marketplace.network.dto.OfferStatus
import com.zalrelio.marketplace.network.dto.Shipping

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
