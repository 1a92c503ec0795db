/*
 * Lists the navigation actions reachable from the coupon details screen. Each function forwards
 * its arguments unchanged to the matching CrmNavGraphDirections factory and returns that
 * NavDirections, so the defaults declared here apply whenever a caller omits an argument.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.crm.CrmNavGraphDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class CouponDetailsFragmentDirections private constructor() {
  companion object {
    fun actionCouponsFragment(
      hideBack: Boolean = true,
      openActivated: Boolean = false,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      couponGCN: String? = null,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = CrmNavGraphDirections.actionCouponsFragment(
        hideBack = hideBack,
        openActivated = openActivated,
        selectedCouponType = selectedCouponType,
        couponGCN = couponGCN,
        backToHome = backToHome,
        entryPoint = entryPoint)

    fun actionCustomerCardFromCrm(): NavDirections =
        CrmNavGraphDirections.actionCustomerCardFromCrm()

    /**
     * uiState defaults to "loyalty_entry" when the caller passes nothing.
     */
    fun actionRegisterSplashFragment(uiState: String = "loyalty_entry", openedFrom: String = ""):
        NavDirections = CrmNavGraphDirections.actionRegisterSplashFragment(uiState = uiState,
        openedFrom = openedFrom)
  }
}
