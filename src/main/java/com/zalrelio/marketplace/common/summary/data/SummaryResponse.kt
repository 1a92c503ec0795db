/*
 * Holds an order summary read from JSON with Gson, mapping snake_case keys onto Kotlin fields;
 * loyalty points, applied coupon and commission may be absent and come back null.
 */
package com.zalrelio.marketplace.common.summary.data

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.coupon.domain.AppliedCoupon
import com.zalrelio.marketplace.common.price.domain.Price

data class SummaryResponse(
    val shipping: Price,
    val taxes: Price,
    val total: Price,
    @SerializedName("sub_total")
    val subTotal: Price,
    @SerializedName("loyalty_points")
    val loyaltyPoints: Int?,
    @SerializedName("applied_coupon_discount")
    val appliedCoupon: AppliedCoupon?,
    val commission: Price?
)
