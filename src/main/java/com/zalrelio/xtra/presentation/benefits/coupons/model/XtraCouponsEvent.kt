/*
 * Declares the events a coupons screen can raise: loading, activation changes, dialog
 * confirmations and dismissals, and navigation requests.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.model

import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class XtraCouponsEvent {
    object LoadCoupons : XtraCouponsEvent()

    data class ModifyActivation(val xtraCoupon: XtraCoupon) : XtraCouponsEvent()
    object OnConfirmCouponOverwriteDialog : XtraCouponsEvent()
    object OnDismissCouponOverwriteDialog : XtraCouponsEvent()
    object OnDismissLoyaltyPointsDialog : XtraCouponsEvent()
    data class ShowLoyaltyPointsDialog(val xtraCoupon: XtraCoupon) : XtraCouponsEvent()
    data class NavigateToCouponDetail(val couponId: String) : XtraCouponsEvent()
    /**
     * forwardLink is nullable, so handlers must cope with no link.
     */
    data class NavigateToMarketplace(val forwardLink: String?) : XtraCouponsEvent()
}
