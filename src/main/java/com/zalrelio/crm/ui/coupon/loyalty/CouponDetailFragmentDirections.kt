/*
 * Provides the navigation actions that leave the coupon detail screen. Each factory forwards its
 * arguments unchanged to the matching CrmNavGraphDirections action, and the default values
 * declared here decide what callers get when they pass nothing.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.crm.CrmNavGraphDirections

/**
 * The private constructor leaves the companion's factories as the only way to use this class.
 */
class CouponDetailFragmentDirections private constructor() {
    companion object {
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

        fun actionRegisterSplashFragment(
            uiState: String = "loyalty_entry",
            openedFrom: String = ""
        ): NavDirections = CrmNavGraphDirections.actionRegisterSplashFragment(uiState, openedFrom)
    }
}
