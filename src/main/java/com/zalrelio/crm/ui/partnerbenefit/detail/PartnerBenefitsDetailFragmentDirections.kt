/*
 * Lists the navigation actions that can be taken from the partner benefit detail screen. Each
 * function forwards its arguments unchanged to the matching action in CrmNavGraphDirections.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail

import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.crm.CrmNavGraphDirections

/**
 * The private constructor leaves only the companion functions available to callers.
 */
class PartnerBenefitsDetailFragmentDirections private constructor() {
  companion object {
    /**
     * With no arguments, this opens the loyalty coupon list with the back button hidden, nothing
     * opened as activated, no coupon code and entry point OTHER.
     */
    fun actionCouponsFragment(
      hideBack: Boolean = true,
      openActivated: Boolean = false,
      selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
      couponGCN: String? = null,
      backToHome: Boolean = false,
      entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
    ): NavDirections = CrmNavGraphDirections.actionCouponsFragment(hideBack, openActivated,
        selectedCouponType, couponGCN, backToHome, entryPoint)

    fun actionCustomerCardFromCrm(): NavDirections =
        CrmNavGraphDirections.actionCustomerCardFromCrm()

    fun actionRegisterSplashFragment(uiState: String = "loyalty_entry", openedFrom: String = ""):
        NavDirections = CrmNavGraphDirections.actionRegisterSplashFragment(uiState, openedFrom)
  }
}
