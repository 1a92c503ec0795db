/*
 * A fixed two-value choice, HOME or COUPONS; declaration order sets each ordinal.
 */
package com.zalrelio.le.couponunlock.domain

enum class CouponUnlockDestination {
    HOME,
    COUPONS
}
