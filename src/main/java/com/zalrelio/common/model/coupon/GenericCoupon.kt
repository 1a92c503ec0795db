package com.zalrelio.common.model.coupon

/**
 * A coupon of any of the loyalty programs, as the tracking and the banners see it.
 */
interface GenericCoupon {
    /** Whether the customer activated the coupon. */
    fun isActivated(): Boolean
}
