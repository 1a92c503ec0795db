/*
 * Holds optional coupon details: discount, start and expiry dates, legal text and loyalty points.
 */
package com.zalrelio.marketplace.common.coupon.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class CouponInfo(
    val discountAmount: Price?,
    val discount: Double?,
    val expirationDate: String?,
    val legalText: String?,
    val loyaltyPoints: Int?,
    val startDate: String?
)
