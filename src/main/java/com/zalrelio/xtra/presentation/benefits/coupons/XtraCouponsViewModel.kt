/*
 * Runs a coupons screen. The UI sends XtraCouponsEvent values to handleEvent, which passes each
 * one to a private handler that loads coupons, toggles activation, opens or closes two dialogs, or
 * asks for navigation. Lasting data lives in one MutableStateFlow, and uiState derives the
 * rendered store and marketplace card lists from it. One-off outcomes go out on a SharedFlow with
 * no replay, so only collectors active at emit time see them. Activation goes through
 * modifyCouponActivation first; it may park the coupon in couponToOverwrite until
 * confirmCouponOverwriteDialog runs activateCoupon.
 */
package com.zalrelio.xtra.presentation.benefits.coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.CouponToOverwriteUseCase
import com.zalrelio.xtra.domain.usecase.GetCouponsUseCase
import com.zalrelio.xtra.domain.usecase.ModifyCouponActivationUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponsUIState
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEffect
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEvent
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsState
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class XtraCouponsViewModel(
    private val getCouponsUseCase: GetCouponsUseCase,
    private val modifyCouponActivationUseCase: ModifyCouponActivationUseCase,
    private val couponToOverwriteUseCase: CouponToOverwriteUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    private val couponCardStateTransformer: CouponCardStateTransformer,
    private val couponModificationErrorHandler: CouponModificationErrorHandler,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
) : ViewModel() {

    /**
     * Holds the coupons, loading flag, error text, disclaimer, the coupon awaiting overwrite
     * confirmation, and the loyalty dialog flag; every handler changes it through update with
     * copy.
     */
    private val _state = MutableStateFlow(XtraCouponsState())
    val state: StateFlow<XtraCouponsState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until active collectors take the
     * value and is not kept for later subscribers.
     */
    private val _effect = MutableSharedFlow<XtraCouponsEffect>()
    val effect: SharedFlow<XtraCouponsEffect> = _effect.asSharedFlow()

    /**
     * Coupons are split by the exact channel strings "STORE" and "MARKETPLACE". A coupon with any
     * other channel shows in neither list but still counts toward emptyCoupons. emptyCoupons is
     * false while loading, and true only once loading has finished with an empty list. The
     * marketplace-enabled use case is called again on every state change. WhileSubscribed(5000)
     * keeps the mapping alive for five seconds after the last collector leaves; the empty initial
     * value is shown until the first mapping.
     */
    val uiState: StateFlow<CouponsUIState> = state
        .map { state -> CouponsUIState(
            storeStates = state.coupons
                .filter { xtraCoupon -> xtraCoupon.channel == "STORE" }
                .let { couponCardStateTransformer.transformList(it) },
            marketplaceStates = state.coupons
                .filter { xtraCoupon -> xtraCoupon.channel == "MARKETPLACE" }
                .let { couponCardStateTransformer.transformList(it) },
            isLoading = state.isLoading,
            error = state.error,
            emptyCoupons = state.coupons.isEmpty() && !state.isLoading,
            isMarketplaceEnabled = getMarketplaceEnabledUseCase(),
            disclaimer = state.disclaimer
        ) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            CouponsUIState(
                storeStates = emptyList(),
                marketplaceStates = emptyList(),
                disclaimer = null
            )
        )

    /**
     * Toggles rather than only activates: the result is the opposite of the passed coupon's
     * isActivated. A false result from the use case emits ShowError and leaves state untouched.
     * Any exception from the use case, the state update or an emit ends in the categorized error
     * branch.
     */
    private suspend fun activateCoupon(xtraCoupon: XtraCoupon) {
        try {
            val isModified = modifyCouponActivationUseCase(xtraCoupon)
            if (!isModified) {
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("Modification failed"))
                _effect.emit(XtraCouponsEffect.ShowError(errorMessage))
                return
            }

            // This runs only after a successful modification; a refresh failure here is ignored so
            // the local state below is still patched to match the server.
            runCatching { refreshCouponsUseCase() }

            // Flips the snapshot passed in, not the copy currently in _state, so a stale snapshot
            // still yields its own inverse.
            val updatedCoupon = xtraCoupon.copy(isActivated = !xtraCoupon.isActivated)
            // Example: marketplace coupons A (active) and B (inactive). Toggling B gives B active
            // and A inactive. Toggling A off changes only A, and store coupons are never touched
            // by this rule.
            val updatedCoupons = _state.value.coupons.map { coupon ->
                when {
                    coupon.id == xtraCoupon.id -> updatedCoupon
                    // Marketplace coupons are single selection: when one is activated, all others get deactivated.
                    xtraCoupon.channel == "MARKETPLACE" &&
                    !xtraCoupon.isActivated && // we just activated something
                    coupon.channel == "MARKETPLACE" && coupon.isActivated -> 
                        coupon.copy(isActivated = false)
                    else -> coupon
                }
            }
            _state.update { it.copy(coupons = updatedCoupons) }
            _effect.emit(XtraCouponsEffect.CouponActivationModified(updatedCoupon))
        } catch (e: Exception) {
            val errorType = couponModificationErrorHandler.parseErrorForAdvancedHandling(e).type
            val errorMessage = couponModificationErrorHandler.handleError(e)
            // True when the coupon was inactive before the call, meaning the user was trying to
            // activate it.
            val actionWasActivation = !xtraCoupon.isActivated
            // Maps each handler error type one-to-one onto the effect's error type.
            val effectErrorType = when (errorType) {
                CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraCouponsEffect.ErrorType.NO_INTERNET
                CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraCouponsEffect.ErrorType.LOYALTY_ERROR
                CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraCouponsEffect.ErrorType.MODIFICATION_FAILED
                CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraCouponsEffect.ErrorType.GENERIC_ERROR
            }
            _effect.emit(XtraCouponsEffect.ShowCategorizedError(effectErrorType, errorMessage, actionWasActivation))
        }
    }

    private fun confirmCouponOverwriteDialog() {
        // Does nothing if no coupon is parked.
        val coupon = _state.value.couponToOverwrite ?: return
        viewModelScope.launch {
            activateCoupon(coupon)
            // The parked coupon is cleared only after activateCoupon returns, on both its success
            // and error paths.
            _state.update { it.copy(couponToOverwrite = null) }
        }
    }

    private fun dismissCouponOverwriteDialog() {
        _state.update { it.copy(couponToOverwrite = null) }
    }

    private fun dismissLoyaltyPointsDialog() {
        _state.update { it.copy(showLoyaltyPointsDialog = false) }
    }


    /**
     * Keeps the current coupons collector so loadCoupons can cancel it before starting another.
     */
    private var loadJob: Job? = null

    /**
     * Each call cancels the previous collector of the coupons flow and starts a new one. onStart
     * marks loading and clears the previous error; the catch only handles failures from the
     * upstream flow.
     */
    private fun loadCoupons() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getCouponsUseCase()
                .onStart { _state.update { it.copy(isLoading = true, error = null) } }
                .catch { throwable ->
                    _state.update { it.copy(isLoading = false, error = throwable.message) }
                    // The failure is both stored in state.error for the screen and emitted once as
                    // an effect.
                    _effect.emit(XtraCouponsEffect.ShowError("Failed to load coupons: ${throwable.message}"))
                }
                .collectLatest { xtraCoupons -> _state.update { it.copy(coupons = xtraCoupons.coupons, isLoading = false,
                    disclaimer = xtraCoupons.disclaimer
                ) } }
        }
    }

    private fun modifyCouponActivation(xtraCoupon: XtraCoupon) {
        viewModelScope.launch {
            // A locked buyable coupon cannot be activated without enough loyalty points
            val canUserActivateCoupon = !(xtraCoupon.isBuyable() && xtraCoupon.isLocked && !xtraCoupon.isActivated)
            if (!canUserActivateCoupon) {
                _effect.emit(XtraCouponsEffect.ShowError(couponModificationErrorHandler.handleError(RuntimeException("NOT_ENOUGH_LOYALTY_POINTS"))))
            }
            else if (couponToOverwriteUseCase(xtraCoupon)) {
                _state.update { it.copy(couponToOverwrite = xtraCoupon) }
                _effect.emit(XtraCouponsEffect.ShowMarketplaceOverwriteDialog(xtraCoupon))
            } else {
                activateCoupon(xtraCoupon)
            }
        }
    }

    private fun navigateToCouponDetail(couponId: String) {
        viewModelScope.launch {
            // Checks only the coupons loaded now; an unknown id emits ShowError instead of
            // navigating.
            val coupon = _state.value.coupons.find { it.id == couponId }
            if (coupon != null) {
                _effect.emit(XtraCouponsEffect.NavigateToDetail(couponId))
            } else {
                _effect.emit(XtraCouponsEffect.ShowError("Coupon not found"))
            }
        }
    }

    private fun navigateToMarketplace(forwardLink: String?) {
        // Resolve marketplace directions from the forward link when possible; fallback to HOME
        val uri = forwardLink?.takeIf { it.isNotBlank() }?.let { raw ->
            runCatching { BrowserExtensions.toUri(raw) }.getOrNull()
        }
        // Falls back to the marketplace home when uri is null or the use case returns null.
        val directions = uri?.let { getMPNavDirectionByIntent(it, MarketplaceEntryPoint.XtraBenefits, true) }
            ?: MarketplaceDirections.HOME(MarketplaceEntryPoint.XtraBenefits)
        // Directions are resolved synchronously; only the emit needs a coroutine because it
        // suspends.
        viewModelScope.launch {
            _effect.emit(XtraCouponsEffect.NavigateToMarketplace(directions))
        }
    }

    private fun showLoyaltyPointsDialog(xtraCoupon: XtraCoupon) {
        // Only sets the flag that opens the dialog; dismissLoyaltyPointsDialog resets it.
        _state.update { it.copy(showLoyaltyPointsDialog = true) }
    }


    /**
     * Single entry point for UI events. Each branch runs its handler at once; the handlers launch
     * their own coroutines where needed.
     */
    fun handleEvent(event: XtraCouponsEvent) {
        when (event) {
            is XtraCouponsEvent.LoadCoupons -> loadCoupons()
            is XtraCouponsEvent.NavigateToCouponDetail -> navigateToCouponDetail(event.couponId)
            is XtraCouponsEvent.ModifyActivation -> modifyCouponActivation(event.xtraCoupon)
            is XtraCouponsEvent.NavigateToMarketplace -> navigateToMarketplace(event.forwardLink)
            is XtraCouponsEvent.OnConfirmCouponOverwriteDialog -> confirmCouponOverwriteDialog()
            is XtraCouponsEvent.OnDismissCouponOverwriteDialog -> dismissCouponOverwriteDialog()
            is XtraCouponsEvent.ShowLoyaltyPointsDialog -> showLoyaltyPointsDialog(event.xtraCoupon)
            is XtraCouponsEvent.OnDismissLoyaltyPointsDialog -> dismissLoyaltyPointsDialog()
        }
    }

    fun refreshCoupons() {
        // Does not write _state itself. The list changes only if the flow collected in loadCoupons
        // emits new data.
        viewModelScope.launch {
            refreshCouponsUseCase()
        }
    }
}
