/*
 * Drives the activated benefits screen: it loads activated Xtra coupons, products and brand
 * coupons into a state flow and turns UI events into deactivation calls or one-shot effects.
 * Events enter through handleEvent, which hands each one to a private handler. Loads write into
 * _state, and uiState derives the card lists from it through the three transformers. Navigation
 * and error feedback leave on the effect shared flow, whose type
 * XtraActivatedBenefitsEffectCollector is built to receive. A successful deactivation inverts the
 * item's isActivated flag in the in-memory list. Thrown failures are classified by
 * CouponModificationErrorHandler before being emitted.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.extensions.toUri
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.usecase.ModifyCouponActivationUseCase
import com.zalrelio.xtra.domain.usecase.ModifyProductActivationUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedBrandCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedProductsUseCase
import com.zalrelio.xtra.domain.usecase.benefits.ModifyBrandCouponActivationUseCase
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.ActivatedBenefitsUIState
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.XtraActivatedBenefitsEffect
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.XtraActivatedBenefitsEvent
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.XtraActivatedBenefitsState
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.more_benefits.transformer.BenefitsStateTransformer
import com.zalrelio.xtra.presentation.benefits.products.transformer.ProductCardStateTransformer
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val DEACTIVATION_FAILED_ERROR = "Deactivation failed"

class XtraActivatedBenefitsViewModel(
    private val getActivatedCouponsUseCase: GetActivatedCouponsUseCase,
    private val modifyCouponActivationUseCase: ModifyCouponActivationUseCase,
    private val couponCardStateTransformer: CouponCardStateTransformer,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val getActivatedProductsUseCase: GetActivatedProductsUseCase,
    private val modifyProductActivationUseCase: ModifyProductActivationUseCase,
    private val productCardStateTransformer: ProductCardStateTransformer,
    private val getActivatedBrandCouponsUseCase: GetActivatedBrandCouponsUseCase,
    private val modifyBrandCouponActivationUseCase: ModifyBrandCouponActivationUseCase,
    private val benefitsStateTransformer: BenefitsStateTransformer,
    private val getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
    private val couponModificationErrorHandler: CouponModificationErrorHandler,
) : ViewModel() {

    /**
     * Holds the domain lists plus isLoading and error. Every write goes through update with copy,
     * so fields a handler does not touch are preserved.
     */
    private val _state = MutableStateFlow(XtraActivatedBenefitsState())
    val state: StateFlow<XtraActivatedBenefitsState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer. An emit made while nothing collects is dropped, and
     * with a collector present, emit suspends until the value is delivered.
     */
    private val _effect = MutableSharedFlow<XtraActivatedBenefitsEffect>()
    val effect: SharedFlow<XtraActivatedBenefitsEffect> = _effect.asSharedFlow()

    /**
     * Any change to state rebuilds all three card lists through their transformers.
     * WhileSubscribed(5000) keeps this mapping running for 5000 ms after the last collector
     * leaves, so a collector that returns within that time gets the cached value without a
     * restart.
     */
    val uiState: StateFlow<ActivatedBenefitsUIState> = state.map { state ->
        ActivatedBenefitsUIState(
            xtraCouponCards = couponCardStateTransformer.transformList(state.activatedXtraCoupons),
            productCards = productCardStateTransformer.transformList(state.activatedProducts),
            brandCouponCards = benefitsStateTransformer.transformBrandCoupon(state.activatedBrandCoupons).brandCouponCards,
            isLoading = state.isLoading,
            error = state.error,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ActivatedBenefitsUIState(
            xtraCouponCards = emptyList(),
            productCards = emptyList(),
            brandCouponCards = emptyList(),
        )
    )

    /**
     * Each branch only starts work and returns: every handler launches its own coroutine or, for
     * loading, replaces the load job.
     */
    fun handleEvent(event: XtraActivatedBenefitsEvent) {
        when (event) {
            is XtraActivatedBenefitsEvent.LoadActivatedBenefits -> loadActivatedBenefits()
            is XtraActivatedBenefitsEvent.NavigateBack -> navigateBack()
            is XtraActivatedBenefitsEvent.NavigateToMarketplace -> navigateToMarketplace(event.forwardLink)
            is XtraActivatedBenefitsEvent.NavigateToXtraBenefits -> navigateToXtraBenefits()
            is XtraActivatedBenefitsEvent.NavigateToXtraCouponDetail -> navigateToXtraCouponDetail(event.xtraCouponId)
            is XtraActivatedBenefitsEvent.DeactivateXtraCoupon -> deactivateXtraCoupon(event.xtraCoupon)
            is XtraActivatedBenefitsEvent.NavigateToProductDetail -> navigateToProductDetail(event.productId)
            is XtraActivatedBenefitsEvent.DeactivateProduct -> deactivateProduct(event.product)
            is XtraActivatedBenefitsEvent.NavigateToBrandCouponDetail -> navigateToBrandCouponDetail(event.brandCouponId)
            is XtraActivatedBenefitsEvent.DeactivateBrandCoupon -> deactivateBrandCoupon(event.brandCoupon)
        }
    }

    /**
     * A repeated LoadActivatedBenefits cancels the earlier collection through this job, so two
     * collections never write the lists at once.
     */
    private var loadJob: Job? = null

    private fun loadActivatedBenefits() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // combine waits until each of the three use case flows has emitted once. After that it
            // emits a new Triple whenever any of them emits, always pairing the latest value of
            // each.
            combine(
                getActivatedCouponsUseCase(),
                getActivatedProductsUseCase(),
                getActivatedBrandCouponsUseCase()
            ) { coupons, products, brandCoupons ->
                Triple(coupons, products, brandCoupons)
            }.onStart { _state.update { it.copy(isLoading = true, error = null) } }.catch { error ->
                _state.update {
                    // Reached only for exceptions thrown upstream of catch, meaning by the use
                    // case flows or combine. Loading is cleared and the throwable's message, which
                    // may be null, is stored as the error.
                    it.copy(
                        isLoading = false,
                        error = error.message,
                    )
                }
                // The effect is emitted after the state update, so a collector reacting to it
                // already sees isLoading false.
                _effect.emit(XtraActivatedBenefitsEffect.ShowError(error.message ?: ""))
            }.collectLatest { (coupons, products, brandCoupons) ->
                _state.update {
                    // Each combined emission replaces all three lists and clears loading and error
                    // in one update. The UI therefore never sees a partly updated set of lists.
                    it.copy(
                        activatedXtraCoupons = coupons,
                        activatedProducts = products,
                        activatedBrandCoupons = brandCoupons,
                        isLoading = false,
                        error = null,
                    )
                }
            }
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            _effect.emit(XtraActivatedBenefitsEffect.NavigateBack)
        }
    }

    /**
     * Falls back to marketplace home with the XtraBenefits entry point when the link is null,
     * blank or fails to parse as a URI. For example, a link of three spaces fails isNotBlank and
     * yields HOME.
     */
    private fun navigateToMarketplace(forwardLink: String?) {
        val navDirections = forwardLink?.takeIf { it.isNotBlank() }?.let { forwardLink ->
            forwardLink.runCatching { forwardLink.toUri() }.getOrNull()?.let { uri ->
                getMPNavDirectionByIntent(uri, MarketplaceEntryPoint.XtraBenefits, true)
            }
        } ?: MarketplaceDirections.HOME(MarketplaceEntryPoint.XtraBenefits)

        viewModelScope.launch {
            _effect.emit(XtraActivatedBenefitsEffect.NavigateToMarketplace(navDirections))
        }
    }

    private fun navigateToXtraBenefits() {
        viewModelScope.launch {
            _effect.emit(XtraActivatedBenefitsEffect.NavigateToXtraBenefits)
        }
    }

    /**
     * Navigates only if the id is among the loaded coupons; otherwise it emits ShowError("Coupon
     * not found"). The elvis branch runs only when find returns null, because the let block ends
     * with emit, which returns Unit.
     */
    private fun navigateToXtraCouponDetail(xtraCouponId: String) {
        viewModelScope.launch {
            _state.value.activatedXtraCoupons.find { it.id == xtraCouponId }?.let {
                _effect.emit(
                    XtraActivatedBenefitsEffect.NavigateToXtraCouponDetail(
                        xtraCouponId = xtraCouponId
                    )
                )
            } ?: run {
                _effect.emit(XtraActivatedBenefitsEffect.ShowError("Coupon not found"))
            }
        }
    }

    /**
     * The use case reports its outcome as a Boolean. Thrown exceptions are caught by runCatching
     * and go to handleModificationFailure, while a false result becomes a plain ShowError.
     */
    private fun deactivateXtraCoupon(xtraCoupon: XtraCoupon) {
        viewModelScope.launch {
            runCatching { modifyCouponActivationUseCase(xtraCoupon) }.onSuccess { success ->
                if (success) {
                    // Only the Xtra coupon path calls refreshCouponsUseCase, and it runs before
                    // the local list is changed.
                    refreshCouponsUseCase()
                    // The coupon stays in the list with isActivated inverted, matched by id.
                    // Deactivating A in [A(active), B(active)] gives [A(inactive), B(active)], and
                    // an id not in the list leaves the list unchanged.
                    val updatedCoupon = xtraCoupon.copy(isActivated = !xtraCoupon.isActivated)
                    val updatedCoupons = _state.value.activatedXtraCoupons.map {
                        if (it.id == xtraCoupon.id) updatedCoupon else it
                    }
                    _state.update { it.copy(activatedXtraCoupons = updatedCoupons) }
                } else {
                    // A false result carries no exception, so a RuntimeException is built only to
                    // get the handler's message.
                    val message = couponModificationErrorHandler.handleError(
                        RuntimeException("Deactivation failed")
                    )
                    _effect.emit(XtraActivatedBenefitsEffect.ShowError(message))
                }
            }.onFailure { throwable ->
                handleModificationFailure(throwable)
            }
        }
    }

    /**
     * Uses the same presence check against activatedProducts; a missing id emits
     * ShowError("Product not found").
     */
    private fun navigateToProductDetail(productId: String) {
        viewModelScope.launch {
            _state.value.activatedProducts.find { it.id == productId }?.let { product ->
                _effect.emit(XtraActivatedBenefitsEffect.NavigateToProductDetail(productId))
            } ?: run {
                _effect.emit(XtraActivatedBenefitsEffect.ShowError("Product not found"))
            }
        }
    }

    /**
     * Follows deactivateXtraCoupon without the refresh call. On true the matching product's
     * isActivated is inverted by id, on false a ShowError is emitted, and thrown errors are
     * categorized.
     */
    private fun deactivateProduct(product: XtraProduct) {
        viewModelScope.launch {
            runCatching { modifyProductActivationUseCase(product) }.onSuccess { success ->
                if (success) {
                    val updatedProduct = product.copy(isActivated = !product.isActivated)
                    val updatedProducts = _state.value.activatedProducts.map {
                        if (it.id == product.id) updatedProduct else it
                    }
                    _state.update { it.copy(activatedProducts = updatedProducts) }
                } else {
                    val message = couponModificationErrorHandler.handleError(
                        RuntimeException("Deactivation failed")
                    )
                    _effect.emit(XtraActivatedBenefitsEffect.ShowError(message))
                }
            }.onFailure { throwable ->
                handleModificationFailure(throwable)
            }
        }
    }

    /**
     * The throwable is passed to the handler twice, once to classify it and once for its message,
     * and both results go into a single ShowCategorizedError.
     */
    private suspend fun handleModificationFailure(throwable: Throwable) {
        val parsedError = couponModificationErrorHandler.parseErrorForAdvancedHandling(throwable)
        val errorMessage = couponModificationErrorHandler.handleError(throwable)

        _effect.emit(
            XtraActivatedBenefitsEffect.ShowCategorizedError(
                errorType = parsedError.type.toUiErrorType(),
                message = errorMessage
            )
        )
    }

    /**
     * Maps handler categories one-to-one onto UI categories. The when is an expression with no
     * else branch, so a new handler category will not compile until it is mapped here.
     */
    private fun CouponModificationErrorHandler.ErrorType.toUiErrorType(): XtraActivatedBenefitsEffect.ErrorType {
        return when (this) {
            CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraActivatedBenefitsEffect.ErrorType.NETWORK_ERROR
            CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraActivatedBenefitsEffect.ErrorType.LOYALTY_ERROR
            CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraActivatedBenefitsEffect.ErrorType.MODIFICATION_FAILED
            CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraActivatedBenefitsEffect.ErrorType.GENERIC_ERROR
        }
    }

    /**
     * Checks the id against the loaded brand coupons. An unknown id emits the same "Coupon not
     * found" text used for Xtra coupons.
     */
    private fun navigateToBrandCouponDetail(brandCouponId: String) {
        viewModelScope.launch {
            _state.value.activatedBrandCoupons.find { it.id == brandCouponId }?.let {
                _effect.emit(XtraActivatedBenefitsEffect.NavigateToBrandCouponDetail(brandCouponId = brandCouponId))
            } ?: run {
                _effect.emit(XtraActivatedBenefitsEffect.ShowError("Coupon not found"))
            }
        }
    }

    /**
     * Uses the same true, false and thrown-error handling as product deactivation, applied to
     * activatedBrandCoupons by id.
     */
    private fun deactivateBrandCoupon(brandCoupon: XtraBrandCoupon) {
        viewModelScope.launch {
            runCatching { modifyBrandCouponActivationUseCase(brandCoupon) }.onSuccess { success ->
                if (success) {
                    val updatedCoupon = brandCoupon.copy(isActivated = !brandCoupon.isActivated)
                    val updatedCoupons = _state.value.activatedBrandCoupons.map {
                        if (it.id == brandCoupon.id) updatedCoupon else it
                    }
                    _state.update { it.copy(activatedBrandCoupons = updatedCoupons) }
                } else {
                    val message = couponModificationErrorHandler.handleError(
                        RuntimeException("Deactivation failed")
                    )
                    _effect.emit(XtraActivatedBenefitsEffect.ShowError(message))
                }
            }.onFailure { throwable ->
                handleModificationFailure(throwable)
            }
        }
    }
}
