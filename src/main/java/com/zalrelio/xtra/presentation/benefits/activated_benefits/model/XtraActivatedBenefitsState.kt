/*
 * Holds the three activated-benefit lists shown on screen, plus a loading flag and an optional
 * error message.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct

/**
 * Because every field has a default, the no-argument constructor gives an empty, idle, error-free
 * start.
 */
data class XtraActivatedBenefitsState(
    val activatedXtraCoupons: List<XtraCoupon> = emptyList(),
    val activatedProducts: List<XtraProduct> = emptyList(),
    val activatedBrandCoupons: List<XtraBrandCoupon> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
