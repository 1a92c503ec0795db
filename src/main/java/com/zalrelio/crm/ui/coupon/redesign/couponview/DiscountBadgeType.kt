/*
 * Two badge kinds, plus an extension that checks for the Coupon kind.
 */
package com.zalrelio.crm.ui.coupon.redesign.couponview

enum class DiscountBadgeType {
    Coupon, Detailed;

    companion object {
        fun DiscountBadgeType.isCouponBadge(): Boolean {
            return this == Coupon
        }
    }
}
