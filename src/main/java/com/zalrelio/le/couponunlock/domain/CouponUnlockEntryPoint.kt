/*
 * The same two values as CouponUnlockDestination, HOME and COUPONS, as a separate type.
 */
package com.zalrelio.le.couponunlock.domain

enum class CouponUnlockEntryPoint {
    HOME,
    COUPONS
}
