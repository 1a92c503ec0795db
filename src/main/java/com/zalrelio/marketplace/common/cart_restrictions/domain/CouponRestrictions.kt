/*
 * Pairs two price thresholds: a minimum order value and a minimum remaining value.
 */
package com.zalrelio.marketplace.common.cart_restrictions.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class CouponRestrictions(
    val minOrderValue: Price,
    val minRemainingValue: Price,
)
