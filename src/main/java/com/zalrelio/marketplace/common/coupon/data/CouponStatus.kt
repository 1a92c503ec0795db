/*
 * Lists three coupon states with their lowercase wire strings.
 */
package com.zalrelio.marketplace.common.coupon.data

enum class CouponStatus(val value: String) {
    ACTIVE("active"),
    ACTIVATED("activated"),
    DEACTIVATED("deactivated")
}
