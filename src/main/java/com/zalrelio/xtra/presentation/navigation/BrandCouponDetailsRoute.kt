/*
 * Serializable route arguments: a required benefit id plus a tab index that defaults to 0.
 */
package com.zalrelio.xtra.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BrandCouponDetailsRoute(
    val benefitId: String,
    val selectedTabIndex: Int = 0
)
