/*
 * Gson-mapped reply to a partner coupon change, carrying the resulting coupon code.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class PartnerCouponModificationResponse(
    @SerializedName("couponCode")
    val couponCode: String?
)
