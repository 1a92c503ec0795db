/*
 * Runs the more-benefits screen. handleEvent sends each event to a load, a coupon activation
 * toggle, navigation or a dialog flag. Raw screen data lives in one MutableStateFlow, and uiState
 * maps it through BenefitsStateTransformer into display models. One-off messages and navigation go
 * out on the effect SharedFlow instead. A coupon toggle first checks the coupon locally, then
 * calls the use case and flips the coupon in the list on success, with failures turned into
 * messages by CouponModificationErrorHandler.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.benefits.GetBenefitsUseCase
import com.zalrelio.xtra.domain.usecase.benefits.ModifyBrandCouponActivationUseCase
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState
import com.zalrelio.xtra.presentation.benefits.more_benefits.transformer.BenefitsStateTransformer
import com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class XtraMoreBenefitsViewModel(
    private val getBenefitsUseCase: GetBenefitsUseCase,
    private val modifyCouponActivationUseCase: ModifyBrandCouponActivationUseCase,
    private val benefitsStateTransformer: BenefitsStateTransformer,
    private val couponModificationErrorHandler: CouponModificationErrorHandler,
) : ViewModel() {

    /**
     * Holds the raw screen data that every handler writes to, either through update or by
     * assigning value.
     */
    private val _state = MutableStateFlow(XtraBenefitsState())
    val state: StateFlow<XtraBenefitsState> = _state.asStateFlow()

    /**
     * With no replay and no extra buffer, an emit made while nothing is collecting is lost, and an
     * emit made while collectors are present suspends until they receive it.
     */
    private val _effect = MutableSharedFlow<XtraBenefitsEffect>()
    val effect: SharedFlow<XtraBenefitsEffect> = _effect.asSharedFlow()

    // Reactive UI State derived from the screen state
    val uiState: StateFlow<XtraBenefitsUIState> = state.map { state ->
        XtraBenefitsUIState(
            brandCoupons = benefitsStateTransformer.transformBrandCoupon(state.brandCoupons),
            partnerCoupons = benefitsStateTransformer.transformPartnerCouponList(state.partnerCoupons),
            disclaimer = state.disclaimer
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = XtraBenefitsUIState()
    )

    fun handleEvent(event: XtraBenefitsEvent) {
        when (event) {
            is XtraBenefitsEvent.LoadBenefits -> loadBenefits()
            is XtraBenefitsEvent.RefreshBenefits -> refreshBenefits()
            is XtraBenefitsEvent.BenefitClicked -> navigateToBenefitDetail(event.couponId)
            is XtraBenefitsEvent.ModifyBrandActivation -> modifyCouponActivation(event.brandCoupon)
            is XtraBenefitsEvent.ShowLoyaltyPointsDialog -> showLoyaltyPointsDialog()
            is XtraBenefitsEvent.DismissLoyaltyPointsDialog -> dismissLoyaltyPointsDialog()
        }
    }

    /**
     * Each call launches its own collection of the use-case flow, and collectLatest cancels
     * handling of an older emission once a newer one arrives.
     */
    private fun loadBenefits() {
        viewModelScope.launch {
            getBenefitsUseCase()
                .onStart { _state.update { it.copy(isLoading = true, errorMessage = null) } }
                .catch { error ->
                    _state.update {
                        // catch only sees upstream failures, so the last loaded coupons stay in
                        // state while loading ends and the message is stored.
                        it.copy(isLoading = false, errorMessage = error.message)
                    }
                    // The effect is emitted in addition to errorMessage in state, so the screen
                    // can show a one-off message.
                    _effect.emit(XtraBenefitsEffect.ShowError(
                        message = "Failed to load benefits: ${error.message}",
                        errorType = XtraBenefitsEffect.ErrorType.GENERIC_ERROR
                    ))
                }
                .collectLatest { benefits ->
                    _state.update {
                        // Each emission replaces all three data fields, and errorMessage stays
                        // null because onStart already cleared it.
                        it.copy(
                            isLoading = false,
                            brandCoupons = benefits.brandCoupons,
                            partnerCoupons = benefits.partnerCoupons,
                            disclaimer = benefits.disclaimer
                        )
                    }
                }
        }
    }

    private fun refreshBenefits() {
        _state.value = _state.value.copy(isRefreshing = true)
    }

    private fun modifyCouponActivation(coupon: XtraBrandCoupon) {
        viewModelScope.launch {
            // A buyable, locked and not yet activated coupon gets the insufficient-points error
            // without calling the use case. A locked coupon that is already activated falls
            // through to activateCoupon and is deactivated there.
            if (coupon.isBuyable() && coupon.isLocked && !coupon.isActivated) {
                // The handler receives an exception with a fixed message and returns the text to
                // show.
                val error = couponModificationErrorHandler.handleError(RuntimeException("NOT_ENOUGH_LOYALTY_POINTS"))
                _effect.emit(XtraBenefitsEffect.ShowError(
                    message = error,
                    errorType = XtraBenefitsEffect.ErrorType.INSUFFICIENT_POINTS
                ))
            } else {
                activateCoupon(coupon)
            }
        }
    }

    private suspend fun activateCoupon(brandCoupon: XtraBrandCoupon) {
        try {
            val success = modifyCouponActivationUseCase(brandCoupon)
            if (success) {
                // Negating isActivated lets one path serve both directions: an activated coupon
                // becomes inactive and an inactive one becomes active.
                val updatedBrandCoupon = brandCoupon.copy(isActivated = !brandCoupon.isActivated)
                // Every entry whose id matches is replaced. If the id is no longer in the list,
                // the list content stays the same.
                val updatedBrandCouponList = _state.value.brandCoupons.map {
                    if (it.id == brandCoupon.id) updatedBrandCoupon else it
                }
                _state.value = _state.value.copy(brandCoupons = updatedBrandCouponList)
            } else {
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("Modification failed"))
                _effect.emit(XtraBenefitsEffect.ShowError(errorMessage, XtraBenefitsEffect.ErrorType.GENERIC_ERROR))
            }
        } catch (e: Exception) {
            // Both handler calls take the same exception: one gives the category, the other gives
            // the user-facing text.
            val errorInfo = couponModificationErrorHandler.parseErrorForAdvancedHandling(e)
            val errorMessage = couponModificationErrorHandler.handleError(e)
            // Because this when is used as a value, it must cover every handler ErrorType, so a
            // new type needs a branch here. MODIFICATION_FAILED and GENERIC_ERROR both map to
            // GENERIC_ERROR.
            val effectErrorType = when (errorInfo.type) {
                CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraBenefitsEffect.ErrorType.NETWORK_ERROR
                CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraBenefitsEffect.ErrorType.INSUFFICIENT_POINTS
                CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraBenefitsEffect.ErrorType.GENERIC_ERROR
                CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraBenefitsEffect.ErrorType.GENERIC_ERROR
            }
            _effect.emit(XtraBenefitsEffect.ShowError(errorMessage, effectErrorType))
        }
    }

    private fun navigateToBenefitDetail(couponId: String) {
        // A coroutine is launched because emit is a suspending call.
        viewModelScope.launch {
            _effect.emit(XtraBenefitsEffect.NavigateToDetail(couponId))
        }
    }

    private fun showLoyaltyPointsDialog() {
        // The dialog flag is kept in state rather than sent as an effect, so it stays set until
        // DismissLoyaltyPointsDialog clears it.
        _state.update { it.copy(showLoyaltyPointsDialog = true) }
    }

    private fun dismissLoyaltyPointsDialog() {
        _state.update { it.copy(showLoyaltyPointsDialog = false) }
    }
}
