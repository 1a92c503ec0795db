/*
 * Bundles a coupon's revenue condition flag, minimum and open amounts.
 */
package com.zalrelio.xtra.presentation.ui.coupon.model

data class CouponRevenueParams(
    val hasMinimumRevenueCondition: Boolean = false,
    val minimumRevenue: Double = 0.0,
    val openRevenue: Double = 0.0
)
