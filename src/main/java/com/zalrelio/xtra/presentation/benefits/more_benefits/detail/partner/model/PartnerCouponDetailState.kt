/*
 * Holds the partner coupon detail screen state, extending the shared benefit-details state with
 * activation-dialog visibility, coupon UI data and the revealed code.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsState

data class PartnerCouponDetailState(
    override val isLoading: Boolean = true,
    override val error: String? = null,
    override val showDisclaimerDialog: Boolean = false,
    val showActivationDialog: Boolean = false,
    val benefitUiState: PartnerCouponDetailUIState = PartnerCouponDetailUIState.empty(),
    val revealedCode: String? = null
) : BenefitDetailsState()
