/*
 * Holds one offer inside a recommendation response, read from JSON by Gson. Properties with
 * @SerializedName read snake_case keys, and the rest read keys that match their own names.
 */
package com.zalrelio.marketplace.recommendation.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.fbk.network.FbkResponse
import com.zalrelio.marketplace.common.offer.network.OfferStatusResponse
import com.zalrelio.marketplace.common.offer.network.SellerResponse
import com.zalrelio.marketplace.common.offer.network.ShippingResponse
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.network.dto.BasePrice
import com.zalrelio.marketplace.network.dto.Condition

/**
 * Only referencePrice, discount, basePrices and fbk are typed nullable. Gson fills fields by
 * reflection, so a missing key for any other property is not rejected when parsing.
 */
data class RecommendationOffer(
    val id: String,
    val price: Price,
    val badge: String,
    @SerializedName("reference_price")
    val referencePrice: Price?,
    val discount: Int?,
    @SerializedName("base_prices")
    val basePrices: List<BasePrice>?,
    val condition: Condition,
    val shipping: ShippingResponse,
    val status: OfferStatusResponse,
    val seller: SellerResponse,
    val fbk: FbkResponse?
)
