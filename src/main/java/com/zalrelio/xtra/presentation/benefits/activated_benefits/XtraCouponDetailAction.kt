/*
 * A zero-argument callback that ties a coupon card's state to detail navigation. Invoking it hands
 * the coupon's id to the navigation callback.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

internal class XtraCouponDetailAction(
    private val onNavigateToXtraCouponDetail: (String) -> Unit,
    private val xtraCouponState: CouponCardState,
) : (() -> Unit) {
    override fun invoke() {
        onNavigateToXtraCouponDetail(xtraCouponState.coupon.id)
    }
}
