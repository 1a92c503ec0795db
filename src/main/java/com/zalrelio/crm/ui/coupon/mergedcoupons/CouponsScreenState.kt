/*
 * Holds the merged coupons, the loyalty points and both opt-in visibility flags together.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

data class CouponsScreenState(
    val coupons: MergedCoupons,
    val loyaltyPoints: Int,
    val showStationaryOptIn: Boolean,
    val showMarketplaceOptIn: Boolean,
)
