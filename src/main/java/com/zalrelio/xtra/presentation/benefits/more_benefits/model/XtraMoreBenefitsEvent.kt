/*
 * Closed set of inputs for the more-benefits tab; because it is sealed, a when over it must handle
 * load, refresh and benefit clicks.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.presentation.benefits.common.model.XtraBenefit

/**
 * Events for more benefits tab
 */
sealed class XtraMoreBenefitsEvent {
    object LoadBenefits : XtraMoreBenefitsEvent()
    object RefreshBenefits : XtraMoreBenefitsEvent()
    data class BenefitClicked(val benefit: XtraBenefit) : XtraMoreBenefitsEvent()
}
