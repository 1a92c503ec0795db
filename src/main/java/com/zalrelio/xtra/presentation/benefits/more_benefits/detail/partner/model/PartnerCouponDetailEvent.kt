/*
 * Lists the user actions the partner coupon detail screen can send, covering the activation
 * dialog, revealing and copying the code, and opening the partner website.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent

sealed interface PartnerCouponDetailEvent {
    object DismissActivationDialog : PartnerCouponDetailEvent

    /**
     * Carries a general benefit-details event under this screen's event type.
     */
    data class Shared(val event: BenefitDetailsEvent) : PartnerCouponDetailEvent
    data class CopyCodeToClipboard(val code: String) : PartnerCouponDetailEvent
    object ShowActivationDialog : PartnerCouponDetailEvent
    object ActivateAndRevealCode : PartnerCouponDetailEvent
    object RevealCode : PartnerCouponDetailEvent
    object NavigateToPartnerWebsite : PartnerCouponDetailEvent
}
