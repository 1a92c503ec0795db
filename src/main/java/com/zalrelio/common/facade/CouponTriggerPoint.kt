/*
 * Coupon trigger sources, each carrying a fixed label in entryPoint.
 */
package com.zalrelio.common.facade

enum class CouponTriggerPoint(val entryPoint: String) {
    MP_HOME("StartPage"),
    COUPON_CENTER("CouponCenter"),
    SHARED_HOME("SharedHome"),
    OTHER("Other")
}
