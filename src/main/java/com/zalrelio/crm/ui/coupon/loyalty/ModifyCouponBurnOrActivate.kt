/*
 * Forwards a coupon change to viewModel.modifyCoupon, choosing the event type from whether the
 * coupon is buyable.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.crm.model.Coupon
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import zalrelio.com.business.analytics.AnalyticsEvent

private fun LoyaltyCouponsPagerFragment.modifyCouponBurnOrActivate(coupon: CouponEntity, couponPosition: Int, action: AnalyticsEvent) {
    // Buyable coupons are sent as BURN and all others as ACTIVATE, while the position and action
    // pass through unchanged.
    viewModel.modifyCoupon(coupon,
            couponPosition,
            action,
            if (coupon.isBuyable()) Coupon.EventType.BURN else Coupon.EventType.ACTIVATE)
}
