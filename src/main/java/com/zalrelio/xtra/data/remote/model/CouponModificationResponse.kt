package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

// Coupon modification
data class CouponModificationResponse(
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("points") val points: Int? = null
)
