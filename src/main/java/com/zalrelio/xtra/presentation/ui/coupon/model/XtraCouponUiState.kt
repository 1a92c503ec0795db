/*
 * Holds the immutable display state of one coupon card and derives its progress values through
 * extension properties. Each derived property hands its inputs to CouponProgressCalculator.
 * Because these getters have no backing field, each value is recomputed on every read. Purchase
 * progress is built on completed purchases, and revenue progress on completed revenue.
 */
package com.zalrelio.xtra.presentation.ui.coupon.model

import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponProgressCalculator
import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType

/**
 * Condition flags and counts default to false or zero, so a coupon without purchase or revenue
 * conditions can leave them unset.
 */
data class XtraCouponUiState(
    val id: String,
    val title: String,
    val description: String? = null,
    val discountText: String,
    val imageUrl: String? = null,
    val validityType: ValidityType,
    val validityText: String,
    val pointsRequired: Int? = null,
    val currentPoints: Int? = null,
    val minimumPurchaseAmount: String? = null,
    val availableInDays: Int? = null,
    val isSuperCoupon: Boolean = false,
    val isMarketplaceCoupon: Boolean = false,
    val isPreviewActive: Boolean = false,
    val isActivateButtonEnabled: Boolean = true,
    val isLockedDueToPoints: Boolean = false,
    val isAvailableSoon: Boolean = false,
    val hasMinimumPurchasesCondition: Boolean = false,
    val totalPurchases: Int = 0,
    val remainingPurchases: Int = 0,
    val hasMinimumRevenueCondition: Boolean = false,
    val minimumRevenue: Double = 0.0,
    val openRevenue: Double = 0.0,
    val currency: String = "€",
    val wonCouponText: String = ""
)

/**
 * Computed from the total and remaining counts each time it is read, so a copy with new counts
 * yields a new value.
 */
val XtraCouponUiState.completedPurchases
    get() = CouponProgressCalculator.calculateCompletedPurchases(totalPurchases, remainingPurchases)

/**
 * Reads completedPurchases first, so both values come from the same pair of counts.
 */
val XtraCouponUiState.purchasesProgress
    get() = CouponProgressCalculator.calculatePurchasesProgress(totalPurchases, completedPurchases)

/**
 * Uses minimumRevenue and openRevenue, the same pair of values that CouponRevenueParams carries.
 */
val XtraCouponUiState.completedRevenue
    get() = CouponProgressCalculator.calculateCompletedRevenue(minimumRevenue, openRevenue)

/**
 * Goes through completedRevenue, in the same way as the purchase pair above.
 */
val XtraCouponUiState.revenueProgress
    get() = CouponProgressCalculator.calculateRevenueProgress(minimumRevenue, completedRevenue)
