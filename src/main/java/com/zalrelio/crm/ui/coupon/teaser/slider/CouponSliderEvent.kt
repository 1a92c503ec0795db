package com.zalrelio.crm.ui.coupon.teaser.slider

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo
import com.zalrelio.ui.filterchips.SelectedChipItem

/**
 * State changes initiated by user actions in the coupon slider
 * */
sealed class CouponSliderEvent {

    /**
     * User clicked the coupon type selector
     * */
    data class OnCouponTypeSelected(val selectedCouponType: SelectedChipItem) : CouponSliderEvent()

    /**
     * User clicked the more button
     * */
    data class OnCouponMoreClicked(val selectedCouponType: SelectedCouponType) : CouponSliderEvent()

    /**
     * User clicked a coupon (outside of activate or product)
     * */
    data class OnCouponClicked(val coupon: Coupon) : CouponSliderEvent()

    /**
     * User clicked a coupon activate button
     * */
    data class OnCouponActivateClicked(
        val coupon: Coupon,
        val activated: Boolean,
        val position: Int,
        val couponMpConsentErrorEventInfo: CouponMpConsentErrorEventInfo
    ) : CouponSliderEvent()

    /**
     * User clicked a coupon product preview
     * */
    data class OnCouponViewProductClick(
        val coupon: Coupon,
        val position: Int
    ) : CouponSliderEvent()

    /**
     * User visited a coupon in the coupon slider
     * */
    data class OnCouponItemsVisible(
        val coupons: Map<Coupon, Int>
    ) : CouponSliderEvent()

    /**
     * User tapped on a promotion stationary coupon
     * */
    data object OnStationaryCouponTeaserClicked : CouponSliderEvent()

    /**
     * User tapped on a promotion multi partner coupon
     * */
    data object OnMPCouponTeaserClicked : CouponSliderEvent()

    /**
     * User clicked on 'activate another coupon' in the coupon overwrite dialog
     *
     * @param coupon the coupon that should still be activated
     * @param position the position at which the coupon was clicked
     * */
    data class OnCouponOverwrite(val coupon: Coupon?, val position: Int) : CouponSliderEvent()

    /**
     * User clicked on 'cancel' in the coupon overwrite dialog
     * */
    object OnDismissCouponOverwriteDialog : CouponSliderEvent()
}
