/*
 * Drives a brand coupon detail screen: every UI event enters through handleEvent and is routed to
 * loading, dialog toggling, navigation or activation changes. Loading collects coupons from the
 * use case into the private state flow, and uiState maps that state through the transformer,
 * falling back to an empty UI state while no coupon is held. One-off outcomes such as navigating
 * back and errors go out on the effect flow instead of being kept in state. An activation request
 * is either rejected up front with an insufficient-points error or sent to the modification use
 * case, and on success the coupon's isActivated flag is flipped locally.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.benefits.GetBrandCouponByIdUseCase
import com.zalrelio.xtra.domain.usecase.benefits.ModifyBrandCouponActivationUseCase
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailState
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailUIState
import com.zalrelio.xtra.presentation.benefits.more_benefits.transformer.BrandCouponDetailTransformer
import com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class XtraBrandCouponDetailViewModel(
    private val getBrandCouponByIdUseCase: GetBrandCouponByIdUseCase,
    private val modifyBrandCouponActivationUseCase: ModifyBrandCouponActivationUseCase,
    private val transformer: BrandCouponDetailTransformer,
    private val savedStateHandle: SavedStateHandle,
    private val couponModificationErrorHandler: CouponModificationErrorHandler
) : ViewModel() {

    private val _state = MutableStateFlow(BrandCouponDetailState())
    val state: StateFlow<BrandCouponDetailState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped, and emit suspends until active collectors take it.
     */
    private val _effect = MutableSharedFlow<BrandCouponDetailEffect>()
    val effect: SharedFlow<BrandCouponDetailEffect> = _effect.asSharedFlow()

    /**
     * Re-runs the transformer on every state change while a coupon is held, including loading or
     * dialog flag changes; upstream stays active for 5000 ms after the last subscriber leaves.
     */
    val uiState: StateFlow<BrandCouponDetailUIState> = state
        .map { brandState -> 
            brandState.brandCoupon?.let { coupon ->
                transformer.transform(coupon)
            } ?: BrandCouponDetailUIState.empty()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = BrandCouponDetailUIState.empty()
        )

    fun handleEvent(event: BrandCouponDetailEvent) {
        when (event) {
            is BrandCouponDetailEvent.Shared -> handleSharedEvent(event.event)
            is BrandCouponDetailEvent.ModifyActivation -> modifyBrandCouponActivation(event.coupon)
        }
    }

    private fun handleSharedEvent(event: com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent) {
        when (event) {
            is com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent.LoadBenefit -> loadBenefit(event.benefitId)
            is com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent.NavigateBack -> navigateBack()
            is com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent.ShowTermsDialog -> showDisclaimerDialog()
            is com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent.DismissTermsDialog -> dismissDisclaimerDialog()
            is com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent.Retry -> {
                // Retry reads the id from saved state under ARG_BENEFIT_ID, not from the last
                // LoadBenefit event; if no id is stored there, the retry does nothing.
                savedStateHandle.get<String>(ARG_BENEFIT_ID)?.let { benefitId ->
                    loadBenefit(benefitId)
                }
            }
        }
    }

    /**
     * Holds the running load so that a new load or retry can cancel it before starting another
     * one.
     */
    private var loadJob: Job? = null

    private fun loadBenefit(benefitId: String) {
        // Cancelling first stops an older collection from writing its coupon or error over the
        // result of the new request.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getBrandCouponByIdUseCase(benefitId)
                .onStart { 
                    // Clears any previous error but keeps the last coupon, so earlier content
                    // stays in state while isLoading is true.
                    _state.update { it.copy(isLoading = true, error = null) }
                }
                .catch { throwable ->
                    val errorMessage = throwable.message ?: "An unknown error occurred"
                    // Runs only for exceptions thrown upstream of catch; the flow then completes,
                    // and isLoading ends false with the previous coupon left in place.
                    _state.update { it.copy(isLoading = false, error = errorMessage) }
                }
                .collect { coupon ->
                    _state.update { it.copy(isLoading = false, brandCoupon = coupon) }
                }
        }
    }

    private fun showDisclaimerDialog() {
        _state.update { it.copy(showDisclaimerDialog = true) }
    }

    private fun dismissDisclaimerDialog() {
        _state.update { it.copy(showDisclaimerDialog = false) }
    }

    private fun navigateBack() {
        // Launched because emit on the shared flow is a suspending call.
        viewModelScope.launch {
            _effect.emit(
                BrandCouponDetailEffect.Shared(
                    com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect.NavigateBack
                )
            )
        }
    }

    private fun modifyBrandCouponActivation(coupon: XtraBrandCoupon) {
        viewModelScope.launch {
            // A buyable, locked and not yet activated coupon is refused without calling the use
            // case; for example, isLocked true and isActivated false gives INSUFFICIENT_POINTS,
            // while a locked coupon that is already activated goes on to activateCoupon.
            if (coupon.isBuyable() && coupon.isLocked && !coupon.isActivated) {
                // The exception is built only so the handler can produce error info from its
                // message; it is never thrown.
                val errorInfo = couponModificationErrorHandler.handleError(RuntimeException("NOT_ENOUGH_LOYALTY_POINTS"))
                _effect.emit(BrandCouponDetailEffect.ShowError(errorInfo, BrandCouponDetailEffect.ErrorType.INSUFFICIENT_POINTS))
            } else {
                activateCoupon(coupon)
            }
        }
    }

    private suspend fun activateCoupon(coupon: XtraBrandCoupon) {
        try {
            val wasSuccessful = modifyBrandCouponActivationUseCase(coupon)
            if (wasSuccessful) {
                // Toggles the coupon that came with the event instead of reloading, so isActivated
                // false becomes true and true becomes false.
                val updatedCoupon = coupon.copy(isActivated = !coupon.isActivated)
                // Replacing the stored coupon makes uiState run the transformer again with the new
                // activation flag.
                _state.value = _state.value.copy(brandCoupon = updatedCoupon)
            } else {
                val errorInfo = couponModificationErrorHandler.handleError(RuntimeException("Modification failed"))
                _effect.emit(BrandCouponDetailEffect.ShowError(errorInfo, BrandCouponDetailEffect.ErrorType.GENERIC_ERROR))
            }
        } catch (e: Exception) {
            // The parsed type picks the effect category, while handleError supplies the error info
            // that is shown.
            val parsedError = couponModificationErrorHandler.parseErrorForAdvancedHandling(e)
            val errorInfo = couponModificationErrorHandler.handleError(e)
            // Used as a value with no else branch, this when has to cover every handler ErrorType,
            // so a new handler type needs its own branch here; MODIFICATION_FAILED and
            // GENERIC_ERROR both map to GENERIC_ERROR.
            val errorType = when (parsedError.type) {
                CouponModificationErrorHandler.ErrorType.NO_INTERNET -> BrandCouponDetailEffect.ErrorType.NETWORK_ERROR
                CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> BrandCouponDetailEffect.ErrorType.INSUFFICIENT_POINTS
                CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> BrandCouponDetailEffect.ErrorType.GENERIC_ERROR
                CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> BrandCouponDetailEffect.ErrorType.GENERIC_ERROR
            }
            _effect.emit(BrandCouponDetailEffect.ShowError(errorInfo, errorType))
        }
    }

    private companion object {
        /**
         * Key that Retry uses to look up the benefit id in the SavedStateHandle.
         */
        const val ARG_BENEFIT_ID = "benefitId"
    }
}
