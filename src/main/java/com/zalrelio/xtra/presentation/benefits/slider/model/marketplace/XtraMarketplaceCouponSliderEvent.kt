/*
 * Closed set of events for the marketplace coupon slider: a wrapped shared slider event, a
 * navigation request with an optional forward link, and confirm or dismiss answers to the
 * overwrite dialog.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model.marketplace

import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent

sealed class XtraMarketplaceCouponSliderEvent {
    data class Shared(val event: XtraCouponSliderEvent) : XtraMarketplaceCouponSliderEvent()
    data class NavigateToMarketplace(val forwardLink: String?) : XtraMarketplaceCouponSliderEvent()
    /**
     * These are singleton objects, so the answer does not name its coupon; it has to be matched to
     * an earlier dialog effect.
     */
    object OnConfirmCouponOverwriteDialog : XtraMarketplaceCouponSliderEvent()
    object OnDismissCouponOverwriteDialog : XtraMarketplaceCouponSliderEvent()
}
