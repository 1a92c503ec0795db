/*
 * Describes one coupon as a plain value: its code, seller and status, several optional price and
 * discount fields, optional details and its type.
 */
package com.zalrelio.marketplace.common.coupon.domain

import com.zalrelio.marketplace.common.coupon.data.CouponType
import com.zalrelio.marketplace.common.price.domain.Price

data class Coupon(
    val code: String,
    val discountAmount: Price?,
    val discount: Double?,
    val discountPrice: Price?,
    val price: Price?,
    val sellerName: String,
    val status: String,
    val couponInfo: CouponInfo?,
    val sponsoredBy: String?,
    val type: CouponType?,
    val referencePrice: Price?
)
