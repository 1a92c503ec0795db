/*
 * Builds navigation actions for the help-center screen by forwarding to the shared
 * CrmNavGraphDirections with defaults for this screen; the private constructor leaves the
 * companion functions as the only way in.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.crm.CrmNavGraphDirections

class LoyaltyHelpCenterFragmentDirections private constructor() {
    companion object {
        /**
         * By default the UI state is "loyalty_entry" and the origin is empty.
         */
        fun actionRegisterSplashFragment(
            uiState: String = "loyalty_entry", openedFrom: String = ""
        ): NavDirections = CrmNavGraphDirections.actionRegisterSplashFragment(uiState, openedFrom)

        fun actionCustomerCardFromCrm(): NavDirections = CrmNavGraphDirections.actionCustomerCardFromCrm()

        /**
         * By default this opens the coupon list on loyalty coupons without a back button, and the
         * six arguments are forwarded in the same order.
         */
        fun actionCouponsFragment(
            hideBack: Boolean = true, openActivated: Boolean = false,
            selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons, couponGCN: String? = null,
            backToHome: Boolean = false, entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER
        ): NavDirections = CrmNavGraphDirections.actionCouponsFragment(
            hideBack, openActivated, selectedCouponType, couponGCN, backToHome,
            entryPoint
        )
    }
}
