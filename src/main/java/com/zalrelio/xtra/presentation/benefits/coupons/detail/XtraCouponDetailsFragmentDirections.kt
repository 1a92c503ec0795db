/*
 * Exposes the two global navigation actions reachable from the coupon details screen by forwarding
 * them to XtraNavGraphDirections. The class cannot be instantiated because its constructor is
 * private.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail

import androidx.navigation.NavDirections

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.presentation.XtraNavGraphDirections
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint

class XtraCouponDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * By default this opens benefits at tab 0 with LoyaltyCoupons, no gcn, the
         * INTERNAL_NAVIGATION entry point and every flag false. The arguments are forwarded
         * positionally, so their order must match the callee's parameters.
         */
        fun actionGlobalXtraBenefits(
            selectedTabIndex: Int = 0,
            selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
            gcn: String? = null,
            isComingFromSlider: Boolean = false,
            entryPoint: XtraEntryPoint = XtraEntryPoint.INTERNAL_NAVIGATION,
            shouldShowActivatedBenefits: Boolean = false,
            isComingFromGames: Boolean = false,
        ): NavDirections = XtraNavGraphDirections.actionGlobalXtraBenefits(
            selectedTabIndex,
            selectedCouponType,
            gcn,
            isComingFromSlider,
            entryPoint,
            shouldShowActivatedBenefits,
            isComingFromGames,
        )

        fun actionGlobalXtraCouponDetails(couponId: String): NavDirections = XtraNavGraphDirections.actionGlobalXtraCouponDetails(couponId)
    }
}
