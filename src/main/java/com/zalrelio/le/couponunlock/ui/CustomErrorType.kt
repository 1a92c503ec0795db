/*
 * Lists the distinct failure reasons a CustomError state can carry.
 */
package com.zalrelio.le.couponunlock.ui

enum class CustomErrorType {
    COUPON_EXPIRED,
    COUPON_ALREADY_UNLOCKED,
    COUPON_INVALID,
    COUPON_NO_LONGER_VALID,
}
