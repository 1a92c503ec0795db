/*
 * Mirrors one offer as Gson parses it: the amount, condition, seller, status and several price
 * figures, with delivery, shipping and fbk nested as their own response types. Snake_case JSON
 * keys reach the camelCase properties through SerializedName.
 */
package com.zalrelio.marketplace.common.offer.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.fbk.network.FbkResponse
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.network.dto.BasePrice
import com.zalrelio.marketplace.network.dto.Condition

/**
 * Only amount, condition, id, price, seller and status are declared non-null; every other property
 * may be missing from an offer.
 */
data class OfferResponse(
    val amount: Int,
    val badge: String?,
    @SerializedName("base_prices") val basePrices: List<BasePrice>?,
    val condition: Condition,
    val delivery: DeliveryResponse?,
    @SerializedName("discount_percentage") val discountPercentage: Int?,
    @SerializedName("discount_amount") val discountAmount: Price?,
    val id: String,
    val note: String?,
    val price: Price,
    @SerializedName("reference_price") val referencePrice: Price?,
    @SerializedName("strikeout_price") val strikeoutPrice: Price?,
    val seller: SellerResponse,
    val shipping: ShippingResponse?,
    val status: OfferStatusResponse,
    val fbk: FbkResponse?,
)
