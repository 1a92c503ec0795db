/*
 * Closed set of one-off actions for the more-benefits tab: open a benefit's detail or show an
 * error text.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.presentation.benefits.common.model.XtraBenefit

/**
 * Side effects for more benefits tab
 */
sealed class XtraMoreBenefitsEffect {
    data class NavigateToDetail(val benefit: XtraBenefit) : XtraMoreBenefitsEffect()
    data class ShowError(val message: String) : XtraMoreBenefitsEffect()
}
