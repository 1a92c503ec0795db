/*
 * Maps each coupon kind to the string in a response's type field.
 */
package com.zalrelio.marketplace.common.coupon.data

enum class CouponType(val type: String) {
    REGULAR("regular"), K_CARD("k-card"), VOUCHER("voucher")
}
