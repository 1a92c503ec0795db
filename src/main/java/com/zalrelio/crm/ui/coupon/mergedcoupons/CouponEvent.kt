/*
 * Closed set of user actions on the coupon list, each carrying the coupon and list position it
 * concerns, or no data for consent and dialog replies.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo

sealed class CouponEvent {
    /**
     * The coupon may be null here and in OnCouponOverwrite, unlike in OnCouponClick.
     */
    data class OnCouponViewProductClick(val coupon: Coupon?, val position: Int) : CouponEvent()

    data class OnCouponClick(
        val coupon: Coupon,
        val activated: Boolean,
        val position: Int,
        val tabName: String,
        val couponMpConsentErrorEventInfo: CouponMpConsentErrorEventInfo
    ) : CouponEvent()

    data class OnCouponOverwrite(val coupon: Coupon?, val position: Int, val tabName: String) : CouponEvent()

    /**
     * Reports all coupons visible after a scroll in one event, each keyed to an Int.
     */
    data class OnCouponsScroll(val visibleCoupons: Map<Coupon, Int>) : CouponEvent()

    object OnCouponConsentAccepted : CouponEvent()

    object OnCouponConsentCancelled : CouponEvent()

    object OnDismissCouponOverwriteDialog : CouponEvent()
}
