/*
 * Bundles a coupon card's state and two callbacks into one zero-argument action. The branch is
 * chosen from the coupon on each call, not at construction.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isMPProductCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

/**
 * Opens the marketplace product for marketplace coupons, otherwise deactivates the coupon.
 */
internal class XtraCouponPrimaryAction(
    private val xtraCouponState: CouponCardState,
    private val onNavigateToMPViewProduct: (String) -> Unit,
    private val onDeactivateXtraCouponClick: (XtraCoupon) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        if (xtraCouponState.coupon.isMPProductCoupon()) {
            // A null forward link is passed as an empty string, so navigation is still invoked
            // rather than skipped.
            onNavigateToMPViewProduct(xtraCouponState.coupon.forwardLink.orEmpty())
        } else {
            onDeactivateXtraCouponClick(xtraCouponState.coupon)
        }
    }
}
