/*
 * Filter chip options for the coupon list, each a data class that only carries whether the chip is
 * selected.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.ui.filterchips.FilterType

/**
 * Each subclass overrides selected in its constructor, so equality and copy take the selection
 * into account.
 */
sealed class CouponFilterType(open val selected: Boolean) : FilterType {
    data class Active(override val selected: Boolean) : CouponFilterType(selected)
    data class New(override val selected: Boolean) : CouponFilterType(selected)
    data class EndingSoon(override val selected: Boolean) : CouponFilterType(selected)
    data class ComingSoon(override val selected: Boolean) : CouponFilterType(selected)
    data class All(override val selected: Boolean) : CouponFilterType(selected)
}
