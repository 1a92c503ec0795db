/*
 * Serializable route arguments: a required coupon id plus a tab index that defaults to 0.
 */
package com.zalrelio.xtra.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CouponDetailsRoute(
    val couponId: String,
    val selectedTabIndex: Int = 0
)
