package com.zalrelio.xtra.presentation.ui.coupon.model

import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType

/**
 * Basis-Parameter für alle Coupon-Komponenten
 */
data class CouponBaseParams(
    val id: String,
    val title: String,
    val discountText: String,
    val validityText: String,
    val validityType: ValidityType,
    val description: String? = null,
    val imageUrl: String? = null,
    val pointsRequired: Int? = null,
    val minimumPurchaseAmount: String? = null,
    val isPreviewActive: Boolean = false,
    val currency: String = "€",
    val wonCouponText: String = ""
)
