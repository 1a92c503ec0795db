/*
 * Describes a coupon as Gson reads it from the network; @SerializedName maps the snake_case JSON
 * keys onto the Kotlin property names.
 */
package com.zalrelio.marketplace.common.coupon.data

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.offer.network.SellerResponse
import com.zalrelio.marketplace.common.price.domain.Price

/**
 * Only code, status and type are non-null in Kotlin, but Gson fills fields by reflection, so a
 * missing key can still leave them null.
 */
data class CouponResponse(
    val code: String,
    @SerializedName("discount_amount")
    val discountAmount: Price?,
    @SerializedName("discount_percentage")
    val discount: Double?,
    @SerializedName("expiration_date")
    val expirationDate: String?,
    @SerializedName("legal_text")
    val legalText: String?,
    @SerializedName("loyalty_points")
    val loyaltyPoints: Int?,
    @SerializedName("price_after_discount")
    val discountPrice: Price?,
    @SerializedName("original_price")
    val price: Price?,
    val seller: SellerResponse?,
    @SerializedName("sponsored_by")
    val sponsoredBy: String?,
    @SerializedName("start_date")
    val startDate: String?,
    val status: String,
    val type: String,
    @SerializedName("reference_price")
    val referencePrice: ReferencePriceResponse?
)
