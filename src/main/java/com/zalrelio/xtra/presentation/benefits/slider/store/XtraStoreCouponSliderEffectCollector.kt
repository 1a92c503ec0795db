/*
 * Forwards each effect from the store coupon slider's flow to the shared coupon-slider effect
 * handler, using the snackbar manager given at construction; the single Shared branch makes the
 * when exhaustive.
 */
package com.zalrelio.xtra.presentation.benefits.slider.store

import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.slider.model.store.XtraStoreCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.util.handleCouponSliderEffect
import kotlinx.coroutines.flow.FlowCollector

internal class XtraStoreCouponSliderEffectCollector(private val snackbarManager: KSnackbarManager) :
    FlowCollector<XtraStoreCouponSliderEffect> {

    override suspend fun emit(value: XtraStoreCouponSliderEffect) = when (value) {
        is XtraStoreCouponSliderEffect.Shared -> {
            // onActivationModified is a no-op here, so this collector adds nothing beyond what the
            // shared handler does.
            handleCouponSliderEffect(
                effect = value.effect,
                kSnackbarManager = snackbarManager,
                onActivationModified = { },
            )
        }
    }
}
