/*
 * Store slider effects hold only a wrapped shared slider effect, so a when over them has one
 * branch.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model.store

import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect

sealed interface XtraStoreCouponSliderEffect {
    data class Shared(val effect: XtraCouponSliderEffect) : XtraStoreCouponSliderEffect
}
