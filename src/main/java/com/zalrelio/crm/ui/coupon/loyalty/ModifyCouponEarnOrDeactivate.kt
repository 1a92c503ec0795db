/*
 * Forwards a coupon change to viewModel.modifyCoupon, choosing the opposite event type from
 * whether the coupon is buyable.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.crm.model.Coupon
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.ui.coupon.helper.isBuyable
import zalrelio.com.business.analytics.AnalyticsEvent

private fun LoyaltyCouponsPagerFragment.modifyCouponEarnOrDeactivate(coupon: CouponEntity, couponPosition: Int, action: AnalyticsEvent) {
    // Buyable coupons are sent as EARN and all others as DEACTIVATE, while the position and action
    // pass through unchanged.
    viewModel.modifyCoupon(coupon,
            couponPosition,
            action,
            if (coupon.isBuyable()) Coupon.EventType.EARN else Coupon.EventType.DEACTIVATE)
}
