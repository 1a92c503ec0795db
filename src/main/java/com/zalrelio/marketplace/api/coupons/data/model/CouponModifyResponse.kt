/*
 * Gson model of a coupon modify reply. Every field has a default, so absent JSON keys stay null.
 */
package com.zalrelio.marketplace.api.coupons.data.model

import com.google.gson.annotations.SerializedName

data class CouponModifyResponse(
    @SerializedName("points") val points: Int? = null,
    @SerializedName("couponCode") val couponCode: String? = null
)
