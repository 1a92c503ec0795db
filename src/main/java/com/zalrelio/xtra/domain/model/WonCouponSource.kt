package com.zalrelio.xtra.domain.model

/**
 * Source of a won coupon
 */
enum class WonCouponSource {
    /**
     * Reordering entries changes their ordinal values and the order of entries().
     */
    WHEEL_OF_FORTUNE,
    DAILY_SURPRISES,
    COUPON_UNLOCK
}
