/*
 * Ready-to-show strings for a coupon's details: labels and values for discount, loyalty points,
 * validity and condition, plus legal text.
 */
package com.zalrelio.marketplace.common.coupon.ui

data class CouponInfoUi(
    val discountText: String,
    val discountAmountDesc: String,
    val discountAmount: String,
    val loyaltyPointsText: String,
    val loyaltyPointsDesc: String,
    val loyaltyPoints: String,
    val validityText: String,
    val validity: String,
    val conditionText: String,
    val condition: String,
    val legalText: String
)
