/*
 * Turns marketplace slider events into state changes and one-off effects for the UI. Events enter
 * through handleSpecificEvent (or dispatchEvent); shared ones go to the base class's
 * handleSharedEvent. The overwrite flow needs calls in order: the base class calls
 * handleOverwriteDialog, which parks the coupon in the shared _state and asks the UI for a dialog,
 * and only then does a confirm or dismiss event end that wait. Every outgoing effect, shared or
 * marketplace-only, leaves through the single effect flow.
 */
package com.zalrelio.xtra.presentation.benefits.slider.marketplace

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.slider.BaseCouponSliderViewModel
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderUIState
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEvent
import com.zalrelio.xtra.presentation.util.CouponLoadingHelper
import com.zalrelio.xtra.presentation.util.CouponModificationHelper
import com.zalrelio.xtra.presentation.util.CouponNavigationHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Marketplace-coupon variant of the slider: beside the shared events it opens the marketplace at a
 * product coupon's forward link and asks before a second marketplace coupon overwrites the active
 * one (the coupon waits in couponToOverwrite until the dialog is confirmed or dismissed).
 */
@HiltViewModel
class XtraMarketplaceCouponSliderViewModel @Inject constructor(
    couponCardStateTransformer: CouponCardStateTransformer,
    modificationHelper: CouponModificationHelper,
    navigationHelper: CouponNavigationHelper,
    loadingHelper: CouponLoadingHelper,
    private val getMpNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
) : BaseCouponSliderViewModel<
    XtraMarketplaceCouponSliderEffect,
    XtraMarketplaceCouponSliderEvent,
    >(
    couponCardStateTransformer = couponCardStateTransformer,
    modificationHelper = modificationHelper,
    navigationHelper = navigationHelper,
    loadingHelper = loadingHelper,
) {

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and a value emitted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<XtraMarketplaceCouponSliderEffect>()
    val effect: SharedFlow<XtraMarketplaceCouponSliderEffect> = _effect.asSharedFlow()

    /**
     * Tells the shared base class that this slider handles marketplace coupons.
     */
    override val couponType: CouponType = CouponType.MARKETPLACE

    /**
     * Declared after couponType, so couponType already holds MARKETPLACE when createUiState runs
     * during construction.
     */
    val uiState: StateFlow<XtraCouponSliderUIState> = createUiState()

    override fun handleSpecificEvent(event: XtraMarketplaceCouponSliderEvent) {
        when (event) {
            is XtraMarketplaceCouponSliderEvent.Shared -> handleSharedEvent(event.event)
            is XtraMarketplaceCouponSliderEvent.NavigateToMarketplace -> navigateToMarketplace(event.forwardLink)
            XtraMarketplaceCouponSliderEvent.OnConfirmCouponOverwriteDialog -> {
                // The coupon must be read before the update below clears it; swapping the two
                // lines would always pass null.
                val coupon = _state.value.couponToOverwrite
                _state.update { it.copy(couponToOverwrite = null) }
                // A confirm with no parked coupon, such as a second confirm, only clears the state
                // and modifies nothing.
                if (coupon != null) modifyActivation(coupon, confirmCouponOverwriteDialog = true)
            }
            // Dismissing drops the parked coupon, so a later confirm does nothing.
            XtraMarketplaceCouponSliderEvent.OnDismissCouponOverwriteDialog -> _state.update { it.copy(couponToOverwrite = null) }
        }
    }

    /**
     * Gives code in the same module a direct way in, with the same handling as
     * handleSpecificEvent.
     */
    internal fun dispatchEvent(event: XtraMarketplaceCouponSliderEvent) = handleSpecificEvent(event)

    override fun handleOverwriteDialog(coupon: XtraCoupon) {
        _state.update { it.copy(couponToOverwrite = coupon) }
        // Launched because emit suspends and this hook is not a suspend function; the state is set
        // first, so the coupon is already parked when the dialog effect arrives.
        viewModelScope.launch { _effect.emit(XtraMarketplaceCouponSliderEffect.ShowMarketplaceOverwriteDialog(coupon)) }
    }

    override suspend fun emitSharedEffect(effect: XtraCouponSliderEffect) {
        // Shared effects are wrapped so that a single flow carries both kinds.
        _effect.emit(XtraMarketplaceCouponSliderEffect.Shared(effect))
    }

    /** A missing or unparsable link, or one no marketplace screen answers, opens the marketplace's home. */
    private fun navigateToMarketplace(forwardLink: String?) {
        // Each step turns its failure into null, so the elvis at the end catches all of them; for
        // example, a link of three spaces fails isNotBlank and goes straight to HOME without
        // reaching the use case.
        val directions = forwardLink?.takeIf { it.isNotBlank() }
            ?.let { runCatching { it.toUri() }.getOrNull() }
            ?.let { getMpNavDirectionByIntent.invoke(it, MarketplaceEntryPoint.SharedHome, true) }
            ?: MarketplaceDirections.HOME(MarketplaceEntryPoint.SharedHome)
        // If nothing is collecting at this moment, the navigation is lost.
        viewModelScope.launch { _effect.emit(XtraMarketplaceCouponSliderEffect.NavigateToMarketplace(directions)) }
    }
}
