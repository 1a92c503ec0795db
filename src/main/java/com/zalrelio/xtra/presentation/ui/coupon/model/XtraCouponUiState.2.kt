package com.zalrelio.xtra.presentation.ui.coupon.model

import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponProgressCalculator

/**
 * Derived on every access rather than stored, so progress always matches the current totals and
 * remaining counts.
 */
val XtraCouponUiState.completedPurchases
    get() = CouponProgressCalculator.calculateCompletedPurchases(totalPurchases, remainingPurchases)

val XtraCouponUiState.purchasesProgress
    get() = CouponProgressCalculator.calculatePurchasesProgress(totalPurchases, completedPurchases)

/**
 * Revenue progress is derived from the minimum and still-open revenue, mirroring the purchase
 * properties above.
 */
val XtraCouponUiState.completedRevenue
    get() = CouponProgressCalculator.calculateCompletedRevenue(minimumRevenue, openRevenue)

val XtraCouponUiState.revenueProgress
    get() = CouponProgressCalculator.calculateRevenueProgress(minimumRevenue, completedRevenue)
