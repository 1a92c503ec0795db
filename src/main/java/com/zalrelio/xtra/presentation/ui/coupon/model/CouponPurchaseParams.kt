package com.zalrelio.xtra.presentation.ui.coupon.model

/**
 * Parameter für Coupons mit Einkaufsbedingungen
 */
data class CouponPurchaseParams(
    val hasMinimumPurchasesCondition: Boolean = false,
    val totalPurchases: Int = 0,
    val remainingPurchases: Int = 0
)
