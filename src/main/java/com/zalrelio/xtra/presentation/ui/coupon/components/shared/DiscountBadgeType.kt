/*
 * Lists the two badge styles and offers a Coupon check.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

enum class DiscountBadgeType {
  Coupon,
  Detailed;

  companion object {
    fun DiscountBadgeType.isCouponBadge() : Boolean = this == Coupon
  }
}
