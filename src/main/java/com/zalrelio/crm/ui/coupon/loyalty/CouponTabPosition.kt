/*
 * Holds a tab's left edge and width in Dp, with value equality over those two fields. right is
 * derived on each read.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class CouponTabPosition(
    val left: Dp,
    val width: Dp
) {
    /**
     * Not part of equals or hashCode, because it follows from left and width.
     */
    val right: Dp get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponTabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponTabPosition(left=$left, right=$right, width=$width)"
    }
}
