package com.zalrelio.xtra.presentation.util

import javax.inject.Inject
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType

/**
 * Helper for navigation operations related to coupons
 * Handles navigation logic based on coupon channels and user interactions
 */
class CouponNavigationHelper @Inject constructor(
    private val bottomNavigation : BottomNavigation
) {

    /**
     * Navigate to coupon details when a coupon is clicked
     */
    fun onCouponClicked(event: XtraCouponSliderEvent.OnCouponClicked) {
        // Slider clicks always open details flagged as coming from the slider, never from a deep
        // link.
        bottomNavigation.goToXtra(
            gcn = event.couponId,
            isComingFromSlider = true,
        )
    }

    /**
     * Navigate to full coupon list based on channel type
     *
     * @param channelType Store (Stationary) or Marketplace coupons
     */
    fun onCouponMoreClicked(channelType: CouponChannelType) {
        // CouponType here is the common facade type, not the slider CouponType used for
        // modification.
        val couponType = when (channelType) {
            CouponChannelType.STORE -> CouponType.Stationary
            CouponChannelType.MARKETPLACE -> CouponType.Marketplace
        }

        bottomNavigation.goToXtra(couponType = couponType, isComingFromSlider = true)
    }
}
