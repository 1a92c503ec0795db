/*
 * Drives the detail screen for one loyalty product: the UI sends events to handleEvent, and
 * private handlers either update the screen state in a StateFlow or send one-off effects (errors,
 * dialogs, navigation) through a SharedFlow. Loading subscribes to the category stream and finds
 * the product by id, replacing any earlier subscription. Retry reuses the last requested id, so it
 * does nothing until a LoadProduct event has been handled. Activation changes pass a local
 * loyalty-points check, then the use case, and on success the activation flag is flipped in local
 * state rather than reloaded.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.GetProductCategoriesUseCase
import com.zalrelio.xtra.domain.usecase.ModifyProductActivationUseCase
import com.zalrelio.xtra.presentation.benefits.productdetails.model.XtraProductDetailsEffect
import com.zalrelio.xtra.presentation.benefits.productdetails.model.XtraProductDetailsEvent
import com.zalrelio.xtra.presentation.benefits.productdetails.model.XtraProductDetailsState
import com.zalrelio.xtra.presentation.ui.product.utils.XtraProductPriceFormatter
import com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class XtraProductDetailsViewModel(
    private val getProductCategoriesUseCase: GetProductCategoriesUseCase,
    private val modifyProductActivationUseCase: ModifyProductActivationUseCase,
    private val priceFormatter: XtraProductPriceFormatter,
    internal val couponModificationErrorHandler: CouponModificationErrorHandler,
    @Suppress("UNUSED_PARAMETER") private val savedStateHandle: SavedStateHandle,
    private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(XtraProductDetailsState())
    val state: StateFlow<XtraProductDetailsState> = _state.asStateFlow()

    /**
     * With no replay or extra buffer, an effect emitted while nothing collects is dropped, and
     * with a collector present emit suspends until it is delivered.
     */
    internal val _effect = MutableSharedFlow<XtraProductDetailsEffect>()
    val effect: SharedFlow<XtraProductDetailsEffect> = _effect.asSharedFlow()

    /**
     * Id from the most recent LoadProduct, kept so retry can repeat that load; it stays null until
     * the first load.
     */
    private var currentProductId: String? = null

    /**
     * Kept so a new load cancels the previous subscription, and stale emissions from an older id
     * cannot overwrite the state.
     */
    private var loadJob: Job? = null

    /**
     * Handlers that emit effects launch coroutines, so this returns at once; the state changes
     * from loading and dismissing errors happen before it returns.
     */
    fun handleEvent(event: XtraProductDetailsEvent) {
        when (event) {
            is XtraProductDetailsEvent.LoadProduct -> loadProduct(event.productId)
            is XtraProductDetailsEvent.ModifyActivation -> modifyProductActivation(event.product)
            is XtraProductDetailsEvent.ShowDisclaimer -> showDisclaimer()
            is XtraProductDetailsEvent.NavigateBack -> navigateBack()
            is XtraProductDetailsEvent.Retry -> retry()
            is XtraProductDetailsEvent.DismissError -> dismissError()
        }
    }

    /**
     * A true result from the use case counts as success, and the passed product is stored with
     * isActivated inverted (false becomes true). A false result or a thrown exception becomes a
     * ShowError effect instead.
     */
    private suspend fun activateProduct(product: XtraProduct) {
        try {
            val success = modifyProductActivationUseCase(product)
            if (success) {
                // Update the local state to reflect the activation change
                val updatedProduct = product.copy(isActivated = !product.isActivated)
                _state.value = _state.value.copy(product = updatedProduct)
            } else {
                val errorMessage = couponModificationErrorHandler.handleError(
                    RuntimeException("Modification failed")
                )
                _effect.emit(XtraProductDetailsEffect.ShowError(errorMessage, XtraProductDetailsEffect.ErrorType.GENERIC_ERROR))
            }
        } catch (e: Exception) {
            // The parsed error type picks the effect's category: NO_INTERNET maps to
            // NETWORK_ERROR, LOYALTY_ERROR maps to INSUFFICIENT_POINTS, and every other type maps
            // to GENERIC_ERROR.
            val errorInfo = couponModificationErrorHandler.parseErrorForAdvancedHandling(e)
            val errorMessage = couponModificationErrorHandler.handleError(e)
            val errorType = when (errorInfo.type) {
                CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraProductDetailsEffect.ErrorType.NETWORK_ERROR
                CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraProductDetailsEffect.ErrorType.INSUFFICIENT_POINTS
                CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraProductDetailsEffect.ErrorType.GENERIC_ERROR
                CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraProductDetailsEffect.ErrorType.GENERIC_ERROR
            }
            _effect.emit(XtraProductDetailsEffect.ShowError(errorMessage, errorType))
        }
    }

    private fun loadProduct(productId: String) {
        currentProductId = productId
        // Setting loading and clearing the old error first means a retry shows the same loading
        // state as the first load.
        _state.value = _state.value.copy(isLoading = true, error = null)

        loadJob?.cancel()
        // The category flow may emit more than once, and each emission searches again, so the
        // screen follows later updates until this job is cancelled.
        loadJob = getProductCategoriesUseCase()
            .onEach { productCategories ->
                val allProducts = productCategories.productCategories.flatMap { it.products }
                // All categories are flattened, so if an id appears in two categories, the copy
                // from the earlier category wins.
                val product = allProducts.firstOrNull { it.id == productId }
                if (product != null) {
                    _state.value = _state.value.copy(
                        product = product,
                        isLoading = false,
                        error = null
                    )
                } else {
                    _state.value = _state.value.copy(
                        product = null,
                        isLoading = false,
                        error = "Product not found"
                    )
                    // Emitting in a separate coroutine keeps flow collection from waiting on an
                    // effect collector.
                    viewModelScope.launch {
                        _effect.emit(XtraProductDetailsEffect.ShowError("Product not found", XtraProductDetailsEffect.ErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch { exception ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = "Failed to load product details"
                )
                // Only upstream failures reach this catch. The previously shown product is kept,
                // unlike the not-found case, and the flow then completes, so nothing updates until
                // Retry.
                viewModelScope.launch {
                    _effect.emit(XtraProductDetailsEffect.ShowError(
                        "Failed to load product details",
                        XtraProductDetailsEffect.ErrorType.GENERIC_ERROR
                    ))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun modifyProductActivation(product: XtraProduct) {
        // The points check runs before the use case, so a locked, buyable, inactive product never
        // triggers a request; deactivating a locked product still goes through.
        viewModelScope.launch {
            // A locked buyable product that is not yet activated cannot be activated
            if (product.isBuyable() && product.isLocked && !product.isActivated) {
                // The message comes from the same handler used for real failures, fed a synthetic
                // exception, so both paths produce text the same way.
                val errorMessage = couponModificationErrorHandler.handleError(
                    RuntimeException("NOT_ENOUGH_LOYALTY_POINTS")
                )
                _effect.emit(XtraProductDetailsEffect.ShowError(errorMessage, XtraProductDetailsEffect.ErrorType.INSUFFICIENT_POINTS))
            } else {
                activateProduct(product)
            }
        }
    }

    /**
     * Acts only when a product is loaded and has a disclaimer; otherwise the event is silently
     * ignored.
     */
    private fun showDisclaimer() {
        val currentProduct = _state.value.product
        val disclaimerContent = currentProduct?.disclaimer

        if (disclaimerContent != null) {
            viewModelScope.launch {
                _effect.emit(
                    XtraProductDetailsEffect.ShowDisclaimerDialog(
                        title = context.getString(R.string.loyalty_coupon_legal_info),
                        message = disclaimerContent
                    )
                )
            }
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            _effect.emit(XtraProductDetailsEffect.NavigateBack)
        }
    }

    private fun retry() {
        currentProductId?.let { productId ->
            loadProduct(productId)
        }
    }

    /**
     * Only the error text is cleared; the product and loading flag stay as they were.
     */
    private fun dismissError() {
        _state.value = _state.value.copy(error = null)
    }

    /**
     * Date formatting is delegated to the price formatter, so the timestamp's unit is whatever
     * that formatter expects.
     */
    fun formatDate(timestamp: Long): String {
        return priceFormatter.formatDate(timestamp)
    }
}
