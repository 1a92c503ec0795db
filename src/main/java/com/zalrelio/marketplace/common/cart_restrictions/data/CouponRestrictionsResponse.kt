/*
 * Carries coupon limits parsed by Gson from snake_case keys; either price stays null when its key
 * is missing.
 */
package com.zalrelio.marketplace.common.cart_restrictions.data

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class CouponRestrictionsResponse(
    @SerializedName("min_order_value")
    val minOrderValue: Price?,
    @SerializedName("min_remaining_value")
    val minRemainingValue: Price?
)
