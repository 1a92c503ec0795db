/*
 * Pricing fields a coupon exposes; all but isMarketplaceCoupon are nullable, so callers must
 * handle absent values.
 */
package com.zalrelio.xtra.domain.model

interface CouponPricing {
    val isMarketplaceCoupon: Boolean
    val currency: String?
    val discountPercentage: Int?
    val discountAmount: Double?
    val facevalueType: String?
    val bbyCountToBuy: Int?
    val bbyCountForFree: Int?
    val bbyCountToPay: Int?
    val bbyFixedPrice: Double?
}
