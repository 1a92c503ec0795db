/*
 * Exposes the navigation actions reachable from the benefits screen by forwarding each call
 * unchanged to XtraNavGraphDirections and returning the NavDirections it builds.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.presentation.XtraNavGraphDirections
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint

/**
 * Cannot be instantiated; only the companion functions are used.
 */
class XtraBenefitsFragmentDirections private constructor() {
  companion object {
    /**
     * These defaults mirror the constructor defaults of XtraBenefitsFragmentArgs; keep both in
     * sync when either changes.
     */
    fun actionGlobalXtraBenefits(
      selectedTabIndex: Int = 0,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      gcn: String? = null,
      isComingFromSlider: Boolean = false,
      entryPoint: XtraEntryPoint = XtraEntryPoint.INTERNAL_NAVIGATION,
      shouldShowActivatedBenefits: Boolean = false,
      isComingFromGames: Boolean = false
    ): NavDirections = XtraNavGraphDirections.actionGlobalXtraBenefits(selectedTabIndex,
        selectedCouponType, gcn, isComingFromSlider, entryPoint, shouldShowActivatedBenefits,
        isComingFromGames)

    fun actionGlobalXtraCouponDetails(couponId: String): NavDirections =
        XtraNavGraphDirections.actionGlobalXtraCouponDetails(couponId)
  }
}
