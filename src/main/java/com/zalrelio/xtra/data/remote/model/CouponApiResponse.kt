/*
 * Gson model pairing store and marketplace coupon sections, both declared non-null, with an
 * optional disclaimer.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CouponApiResponse(
    @SerializedName("storeCoupons")
    val storeCoupons: CouponSection,
    @SerializedName("marketplaceCoupons")
    val marketplaceCoupons: CouponSection,
    @SerializedName("disclaimer")
    val disclaimer: String? = null
)
