/*
 * Names the two badge variants that LockBadge uses to choose its top corner rounding.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

enum class LockBadgeType {
    Coupon,
    Detailed,
    ;

    companion object {
        fun LockBadgeType.isCouponBadge(): Boolean = this == Coupon
    }
}
