/*
 * The result of modifying a marketplace coupon: points and coupon code, each null when the
 * response omits it.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

class CouponsUpdatedPointsResponse(
    @SerializedName(value = "points")
    val points: Int? = null,
    @SerializedName(value = "couponCode")
    val couponCode: String? = null
)
