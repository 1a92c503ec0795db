package com.zalrelio.xtra.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Route for the partner benefit details screen.
 *
 * @param benefitId The ID of the benefit to show.
 * @param selectedTabIndex The initial tab to select.
 */
@Serializable
data class PartnerCouponDetailsRoute(
    val benefitId: String,
    val selectedTabIndex: Int = 0,
)
