/*
 * Lists the inputs the screen can send: load, refresh, open or close the loyalty points dialog,
 * click a benefit by coupon id, or change a brand coupon's activation.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon

sealed class XtraBenefitsEvent {
    object LoadBenefits : XtraBenefitsEvent()
    object RefreshBenefits : XtraBenefitsEvent()
    object ShowLoyaltyPointsDialog : XtraBenefitsEvent()
    object DismissLoyaltyPointsDialog : XtraBenefitsEvent()
    data class BenefitClicked(val couponId: String) : XtraBenefitsEvent()
    data class ModifyBrandActivation(val brandCoupon: XtraBrandCoupon) : XtraBenefitsEvent()
}
