/*
 * Holds a coupon's applied discount together with its display text, type and color.
 */
package com.zalrelio.marketplace.common.coupon.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class AppliedCoupon(
    val discount: Price?,
    val text: String?,
    val type: String?,
    val color: String?
)
