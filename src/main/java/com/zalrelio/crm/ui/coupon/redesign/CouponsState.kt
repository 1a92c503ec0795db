/*
 * Immutable snapshot of the coupons screen's tabs, filters, nullable coupon list, chip count,
 * loyalty points and empty-screen state.
 */
package com.zalrelio.crm.ui.coupon.redesign

import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType

class CouponsState(
  val availableTabs: List<CouponTabItem>,
  val availableFilters: List<CouponFilterType>,
  val coupons: List<GenericCoupon>?,
  val chipsCount: FilterChipsSize,
  val loyaltyPoints: Int,
  val emptyState: EmptyScreenState
)
