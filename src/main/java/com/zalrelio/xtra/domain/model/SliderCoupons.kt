package com.zalrelio.xtra.domain.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class for slider coupons with "more" count
 */
@StabilityInferred(parameters = 0)
data class SliderCoupons(
    val coupons: List<XtraCoupon>,
    val moreCount: Int
)
