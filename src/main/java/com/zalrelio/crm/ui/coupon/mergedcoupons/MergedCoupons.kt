/*
 * Holds a coupon list with precomputed per-source counts, which the filter chips use before
 * falling back to repository lookups.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.model.coupon.GenericCoupon

data class MergedCoupons(
    val coupons: List<GenericCoupon>?,
    val stationaryCount: Int,
    val partnerCount: Int,
    val activeStationaryCount: Int,
    val availableTabCount: Int,
    val marketplaceCount: Int,
    val marketplaceActivatedCount: Int,
    val activatedTabCount: Int,
)
