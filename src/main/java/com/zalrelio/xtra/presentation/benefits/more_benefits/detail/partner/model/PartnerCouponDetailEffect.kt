/*
 * Lists one-off outcomes for the partner coupon detail screen: an error message, opening a partner
 * URL, or copying the code.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect

sealed class PartnerCouponDetailEffect {
    /**
     * Wraps a general benefit-details effect into this screen's effect type.
     */
    data class Shared(val effect: BenefitDetailsEffect) : PartnerCouponDetailEffect()

    data class ShowError(val message: String) : PartnerCouponDetailEffect()
    data class NavigateToPartnerWebsite(val url: String) : PartnerCouponDetailEffect()
    object CopyCode : PartnerCouponDetailEffect()
}
