/*
 * Holds one immutable snapshot of the coupons screen's data, dialogs and status.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.model

import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * Every field has a default, so XtraCouponsState() is an empty, not-loading starting state.
 */
data class XtraCouponsState(
    val coupons: List<XtraCoupon> = emptyList(),
    val couponToOverwrite: XtraCoupon? = null,
    val showLoyaltyPointsDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val disclaimer: String? = null,
)
