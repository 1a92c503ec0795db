package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.presentation.benefits.common.model.XtraBenefit

/**
 * State for more benefits tab
 */
data class XtraMoreBenefitsState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val benefits: List<XtraBenefit> = emptyList(),
    val userPoints: Int = 0,
    val error: String? = null
)
