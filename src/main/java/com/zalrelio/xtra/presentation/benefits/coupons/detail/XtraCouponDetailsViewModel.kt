/*
 * Drives a coupon details screen: it watches the coupon list, picks the coupon whose id came in
 * through SavedStateHandle, and exposes it with loading, error and activation-button data as one
 * StateFlow. One-off actions such as dialogs, navigation and error messages go out on a separate
 * effect SharedFlow. All UI input enters through handleEvent. Toggling activation may first stop
 * at an overwrite dialog, saving the coupon in state until the confirm or dismiss event settles
 * it.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.CouponToOverwriteUseCase
import com.zalrelio.xtra.domain.usecase.GetCouponsUseCase
import com.zalrelio.xtra.domain.usecase.ModifyCouponActivationUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsEffect
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsEvent
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsState
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState
import com.zalrelio.xtra.presentation.ui.coupon.utils.XtraCouponPriceFormatter
import com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the XTRA Coupon Details screen.
 * 
 * Uses the CouponModificationErrorHandler for error handling.
 */
class XtraCouponDetailsViewModel(
    private val getCouponsUseCase: GetCouponsUseCase,
    private val modifyCouponActivationUseCase: ModifyCouponActivationUseCase,
    private val couponToOverwriteUseCase: CouponToOverwriteUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private var getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    private val couponModificationErrorHandler: CouponModificationErrorHandler,
    private val priceFormatter: XtraCouponPriceFormatter,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private companion object {
        /**
         * Key under which the navigation argument holding the coupon id is read, both at creation
         * and on retry.
         */
        const val ARG_COUPON_ID = "couponId"
        const val MARKETPLACE_MAX_ACTIVE_COUPONS = 1
    }

    private val _state = MutableStateFlow(XtraCouponDetailsState())
    val state: StateFlow<XtraCouponDetailsState> = _state.asStateFlow()

    /**
     * No replay or buffer, so an effect emitted while nothing is collecting is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _effect = MutableSharedFlow<XtraCouponDetailsEffect>()
    val effect = _effect.asSharedFlow()

    /**
     * Held so a new load can cancel the previous collection and only one collector writes coupon
     * data into state.
     */
    private var loadJob: Job? = null

    init {
        // With no id argument nothing loads, and state keeps its defaults.
        savedStateHandle.get<String>(ARG_COUPON_ID)?.let { couponId ->
            handleEvent(XtraCouponDetailsEvent.LoadCoupon(couponId))
        }
    }

    private fun loadCoupon(couponId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each emission of the coupon list replaces the shown coupon, so later list changes
            // reach the screen as long as this job runs.
            getCouponsUseCase()
                .onStart {
                    // Clears any old error at the start of each load, including a retry.
                    _state.update { currentState ->
                        currentState.copy(isLoading = true, error = null)
                    }
                }
                .catch { error ->
                    _state.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            error = "Failed to load coupon: ${error.message}"
                        )
                    }
                }.collectLatest { coupons ->
                    val coupon = coupons.coupons.find { it.id == couponId }
                    // If the id is absent from the list, the coupon and button state both become
                    // null and the error reads "Coupon not found".
                    val buttonState = coupon?.let { createButtonState(it) }
                    _state.update { currentState ->
                        currentState.copy(
                            coupon = coupon,
                            isLoading = false,
                            error = if (coupon == null) "Coupon not found" else null,
                            activationButtonState = buttonState
                        )
                    }
                }
        }
    }

    private fun modifyActivation() {
        // Ignored while no coupon is loaded.
        val coupon = _state.value.coupon ?: return
        viewModelScope.launch {
            _state.update { it.copy(isModifying = true) }
            try {
                // A true result shows the overwrite dialog instead of changing anything.
                // isModifying stays true until the confirm or dismiss event resets it.
                if (couponToOverwriteUseCase(coupon)) {
                    _state.update { it.copy(couponToOverwrite = coupon) }
                    _effect.emit(XtraCouponDetailsEffect.ShowMarketplaceOverwriteDialog(coupon))
                    return@launch
                }
                performActivationModification(coupon)
            } catch (e: Exception) {
                // isActivating describes the intended action, so an active coupon gives false
                // here.
                handleModificationError(e, !coupon.isActivated)
            }
        }
    }

    private suspend fun performActivationModification(coupon: XtraCoupon) {
        try {
            val result = modifyCouponActivationUseCase(coupon)
            // A false result is treated like a thrown exception and goes to the same categorized
            // error effect.
            if (result) {
                // Any exception from the refresh is also caught below and reported as an error.
                refreshCouponsUseCase()
                // The new activation flag is set locally by flipping the old one. For example,
                // isActivated false becomes true, and the success effect then reports true as the
                // activating flag.
                val updatedCoupon = coupon.copy(isActivated = !coupon.isActivated)
                _state.update { it.copy(
                    coupon = updatedCoupon, 
                    isModifying = false,
                    activationButtonState = createButtonState(updatedCoupon)
                ) }
                _effect.emit(
                    XtraCouponDetailsEffect.ShowActivationSuccess(
                        updatedCoupon,
                        !coupon.isActivated
                    )
                )
            } else {
                handleModificationError(RuntimeException("Modification failed"), !coupon.isActivated)
            }
        } catch (e: Exception) {
            handleModificationError(e, !coupon.isActivated)
        }
    }

    private suspend fun getActiveMarketplaceCouponsCount(): Int {
        return 0
    }

    private fun shouldCheckMarketplaceLimits(coupon: XtraCoupon): Boolean {
        return coupon.isMarketplaceCoupon && !coupon.isActivated
    }

    /**
     * Creates the appropriate button state based on coupon's current state
     */
    private fun createButtonState(coupon: XtraCoupon): XtraActivationButtonState {
        // Branch order matters: a coupon in either fixed state shows Loading whatever its
        // activation or buyability.
        return when {
            coupon.state == "FIX_ACTIVATED" || coupon.state == "FIX_DEACTIVATED" -> XtraActivationButtonState.Loading
            // Buyable coupons carry their requiredPoints into the button, and non-buyable ones get
            // null. For example, an active, buyable coupon needing 500 points gives
            // Activated(500).
            coupon.isActivated && isBuyable(coupon) -> XtraActivationButtonState.Activated(coupon.requiredPoints)
            !coupon.isActivated && isBuyable(coupon) -> XtraActivationButtonState.Activate(coupon.requiredPoints)
            coupon.isActivated && !isBuyable(coupon) -> XtraActivationButtonState.Activated(null)
            else -> XtraActivationButtonState.Activate(null)
        }
    }

    /**
     * Handles modification errors using the advanced error handling
     */
    private suspend fun handleModificationError(error: Exception, isActivating: Boolean) {
        // Reset first so the screen leaves its modifying state before the effect is emitted.
        _state.update { it.copy(isModifying = false) }
        
        // Parse error for advanced handling
        val parsedError = couponModificationErrorHandler.parseErrorForAdvancedHandling(error)
        
        // Get user-friendly message
        val userMessage = couponModificationErrorHandler.handleError(error)
        
        // Convert error type
        val effectErrorType = when (parsedError.type) {
            // One-to-one mapping from the handler's error categories to the effect's categories,
            // so adding a category on either side needs a matching branch here.
            CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraCouponDetailsEffect.ErrorType.NO_INTERNET
            CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraCouponDetailsEffect.ErrorType.LOYALTY_ERROR
            CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraCouponDetailsEffect.ErrorType.MODIFICATION_FAILED
            CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraCouponDetailsEffect.ErrorType.GENERIC_ERROR
        }
        
        // Emit error effect
        _effect.emit(XtraCouponDetailsEffect.ShowCategorizedError(
            errorType = effectErrorType,
            message = userMessage,
            isActivating = isActivating
        ))
    }

    /**
     * Emits only when a coupon is loaded and it has a disclaimer. The dialog title is a fixed
     * string.
     */
    private fun showDisclaimer() {
        val coupon = _state.value.coupon ?: return
        val disclaimer = coupon.disclaimer ?: return

        viewModelScope.launch {
            _effect.emit(
                XtraCouponDetailsEffect.ShowDisclaimerDialog(
                    title = "Legal Information",
                    disclaimer = disclaimer
                )
            )
        }
    }

    private fun navigateToMarketplaceProduct() {
        val coupon = _state.value.coupon ?: return
        val forwardLink = coupon.forwardLink ?: return

        // A link that fails to convert to a Uri is dropped silently and no navigation effect is
        // sent.
        val uri = runCatching {
            BrowserExtensions.toUri(forwardLink)
        }.getOrNull() ?: return

        // The direction is worked out synchronously, and only the emit runs in a coroutine because
        // emit suspends.
        val marketplaceDirection = getMPNavDirectionByIntent(
            uri = uri,
            entryPoint = MarketplaceEntryPoint.XtraBenefits,
            isWebPage = true
        )

        viewModelScope.launch {
            _effect.emit(XtraCouponDetailsEffect.NavigateToMarketplaceProduct(marketplaceDirection))
        }
    }

    /**
     * Emits inside a coroutine because SharedFlow.emit suspends.
     */
    private fun navigateBack() {
        viewModelScope.launch {
            _effect.emit(XtraCouponDetailsEffect.NavigateBack)
        }
    }

    private fun retryCouponLoad() {
        // Reads the id from SavedStateHandle rather than state, so retry works even when no coupon
        // was ever found.
        savedStateHandle.get<String>(ARG_COUPON_ID)?.let { couponId ->
            loadCoupon(couponId)
        }
    }

    /**
     * Only clears the message. It does not reload.
     */
    private fun dismissError() {
        _state.update { it.copy(error = null) }
    }

    private fun confirmCouponOverwriteDialog() {
        // Acts only if the overwrite dialog stored a coupon. That coupon is then modified
        // directly, skipping the overwrite check.
        _state.value.couponToOverwrite?.let { couponToOverwrite ->
            viewModelScope.launch {
                performActivationModification(couponToOverwrite)
                // Cleared only after the modification and its success or error effect have
                // finished.
                _state.update { it.copy(couponToOverwrite = null) }
            }
        }
    }

    private fun dismissCouponOverwriteDialog() {
        // Also ends the modifying state left set when modifyActivation stopped at the overwrite
        // dialog.
        _state.update { it.copy(couponToOverwrite = null, isModifying = false) }
    }

    // Formatting delegates to the shared price formatter
    fun formatFaceValue(coupon: XtraCoupon): String {
        return priceFormatter.formatFaceValue(coupon)
    }

    /**
     * Single public entry point for UI input, and every branch dispatches to one private handler.
     */
    fun handleEvent(event: XtraCouponDetailsEvent) {
        when (event) {
            is XtraCouponDetailsEvent.LoadCoupon -> loadCoupon(event.couponId)
            is XtraCouponDetailsEvent.ModifyActivation -> modifyActivation()
            is XtraCouponDetailsEvent.ShowDisclaimer -> showDisclaimer()
            is XtraCouponDetailsEvent.NavigateToMarketplaceProduct -> navigateToMarketplaceProduct()
            is XtraCouponDetailsEvent.NavigateBack -> navigateBack()
            is XtraCouponDetailsEvent.Retry -> retryCouponLoad()
            is XtraCouponDetailsEvent.DismissError -> dismissError()
            is XtraCouponDetailsEvent.OnConfirmCouponOverwriteDialog -> confirmCouponOverwriteDialog()
            is XtraCouponDetailsEvent.OnDismissCouponOverwriteDialog -> dismissCouponOverwriteDialog()
        }
    }
}
