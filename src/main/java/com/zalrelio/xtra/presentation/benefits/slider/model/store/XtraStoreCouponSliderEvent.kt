/*
 * Store slider events hold only a wrapped shared slider event, with no navigation or dialog cases
 * like the marketplace ones.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model.store

import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent

sealed class XtraStoreCouponSliderEvent {
    data class Shared(val event: XtraCouponSliderEvent) : XtraStoreCouponSliderEvent()
}
