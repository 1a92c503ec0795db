/*
 * Optional round count and texts for a won-coupon result, all defaulting to null.
 */
package com.zalrelio.crm.ui.crmgames

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class QualifioWonCouponData(
    val rounds: Int? = null,
    val text: String? = null,
    val secondaryButtonText: String? = null
)
