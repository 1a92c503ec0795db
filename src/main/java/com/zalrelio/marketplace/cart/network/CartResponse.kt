/*
 * Describes the full cart payload: its lines, a summary, an optional coupon and optional
 * restrictions.
 */
package com.zalrelio.marketplace.cart.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.cart_restrictions.data.RestrictionsResponse
import com.zalrelio.marketplace.common.coupon.data.CouponResponse
import com.zalrelio.marketplace.common.summary.data.SummaryResponse

/**
 * Gson fills items from the JSON key offers.
 */
data class CartResponse(
    @SerializedName("offers")
    val items: List<CartItemResponse>,
    val summary: SummaryResponse,
    val coupon: CouponResponse?,
    val restrictions: RestrictionsResponse?,
)
