package com.zalrelio.xtra.domain.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class for benefits information with partner coupons, brand coupons, and disclaimer
 */
@StabilityInferred(parameters = 0)
data class XtraBenefits(
    val partnerCoupons: List<XtraPartnerCoupon> = emptyList(),
    val brandCoupons: List<XtraBrandCoupon> = emptyList(),
    val disclaimer: String? = null
)
