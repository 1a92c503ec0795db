/*
 * Holds coupon restrictions read from the key coupon, null if absent.
 */
package com.zalrelio.marketplace.common.cart_restrictions.data

data class RestrictionsResponse(
    val coupon: CouponRestrictionsResponse?
)
