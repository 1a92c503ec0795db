/*
 * View model for the store variant of the coupon slider: it fixes the coupon type to STORE and
 * hands loading, modification and navigation work to the injected helpers through the shared base
 * class. UI events come in through dispatchEvent, which unwraps them into the base class's shared
 * handling. Effects the base class raises come back through emitSharedEffect and are wrapped for
 * the one effect stream the screen collects. The UI state flow is built once, when the view model
 * is constructed.
 */
package com.zalrelio.xtra.presentation.benefits.slider.store

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.slider.BaseCouponSliderViewModel
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderUIState
import com.zalrelio.xtra.presentation.benefits.slider.model.store.XtraStoreCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.store.XtraStoreCouponSliderEvent
import com.zalrelio.xtra.presentation.util.CouponLoadingHelper
import com.zalrelio.xtra.presentation.util.CouponModificationHelper
import com.zalrelio.xtra.presentation.util.CouponNavigationHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class XtraStoreCouponSliderViewModel @Inject constructor(
    couponCardStateTransformer: CouponCardStateTransformer,
    modificationHelper: CouponModificationHelper,
    navigationHelper: CouponNavigationHelper,
    loadingHelper: CouponLoadingHelper,
) : BaseCouponSliderViewModel<
    XtraStoreCouponSliderEffect,
    XtraStoreCouponSliderEvent,
    >(
    couponCardStateTransformer = couponCardStateTransformer,
    modificationHelper = modificationHelper,
    navigationHelper = navigationHelper,
    loadingHelper = loadingHelper,
    ) {

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _effect = MutableSharedFlow<XtraStoreCouponSliderEffect>()
    val effect: SharedFlow<XtraStoreCouponSliderEffect> = _effect.asSharedFlow()

    override val couponType: CouponType = CouponType.STORE

    /**
     * Property initializers run in declaration order, so couponType is already assigned when
     * createUiState is called here.
     */
    val uiState: StateFlow<XtraCouponSliderUIState> = createUiState()

    override fun handleSpecificEvent(event: XtraStoreCouponSliderEvent) {
        // STORE coupons have no specific events — all events are shared events
    }

    /**
     * Entry point for UI events: each Shared event is unwrapped, and its inner event goes to the
     * base class's handleSharedEvent.
     */
    internal fun dispatchEvent(event: XtraStoreCouponSliderEvent) {
        when (event) {
            is XtraStoreCouponSliderEvent.Shared -> handleSharedEvent(event.event)
        }
    }

    /**
     * Wraps a base-class effect in the store-specific Shared type so that shared and store effects
     * travel through the same effect stream.
     */
    override suspend fun emitSharedEffect(effect: XtraCouponSliderEffect) {
        _effect.emit(XtraStoreCouponSliderEffect.Shared(effect))
    }
}
