/*
 * Closed set of effects for the marketplace coupon slider: a wrapped shared slider effect,
 * navigation that carries marketplace directions, or a request to show the overwrite dialog for a
 * coupon.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model.marketplace

import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect

sealed interface XtraMarketplaceCouponSliderEffect {
    data class Shared(val effect: XtraCouponSliderEffect) : XtraMarketplaceCouponSliderEffect
    data class NavigateToMarketplace(val directions:MarketplaceDirections): XtraMarketplaceCouponSliderEffect
    /**
     * Holds the coupon that the overwrite dialog is about, because the matching confirm and
     * dismiss events carry no data of their own.
     */
    data class ShowMarketplaceOverwriteDialog(val coupon: XtraCoupon) : XtraMarketplaceCouponSliderEffect
}
