/*
 * Holds the products screen's state in one MutableStateFlow and sends one-off actions, such as
 * errors and navigation, through a SharedFlow. Events come in through handleEvent. The load paths
 * collect use-case flows and write their results into the state. The activation path first looks
 * up the current copy of a product, calls the use case, and then patches that single product in
 * the state. uiState is derived from the state by mapping it through the category transformer, so
 * screens can observe it without ever writing to it.
 */
package com.zalrelio.xtra.presentation.benefits.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.model.getAllProducts
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.GetMoreProductsUseCase
import com.zalrelio.xtra.domain.usecase.GetProductCategoriesUseCase
import com.zalrelio.xtra.domain.usecase.ModifyProductActivationUseCase
import com.zalrelio.xtra.presentation.benefits.products.model.ProductsUIState
import com.zalrelio.xtra.presentation.benefits.products.model.XtraProductsEffect
import com.zalrelio.xtra.presentation.benefits.products.model.XtraProductsEvent
import com.zalrelio.xtra.presentation.benefits.products.model.XtraProductsState
import com.zalrelio.xtra.presentation.benefits.products.transformer.ProductCategoryStateTransformer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class XtraProductsViewModel(
    private val getProductCategoriesUseCase: GetProductCategoriesUseCase,
    private val modifyProductActivationUseCase: ModifyProductActivationUseCase,
    private val getMoreProductsUseCase: GetMoreProductsUseCase,
    private val productCategoryStateTransformer: ProductCategoryStateTransformer,
    private val couponModificationErrorHandler: com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
) : ViewModel() {

    /**
     * Single source of truth for the screen. Every write goes through update with copy, which
     * retries its compare-and-set, so coroutines launched in parallel cannot overwrite each
     * other's changes.
     */
    private val _state = MutableStateFlow(XtraProductsState())
    val state: StateFlow<XtraProductsState> = _state.asStateFlow()
    
    /**
     * Has no replay and no buffer. An effect emitted while nothing is collecting is dropped. While
     * collectors exist, emit suspends until each of them has received the effect.
     */
    private val _effect = MutableSharedFlow<XtraProductsEffect>()
    val effect: SharedFlow<XtraProductsEffect> = _effect.asSharedFlow()
    
    /**
     * Recomputed on every state change. isEmpty is true only when there are no categories and no
     * load is running, so an empty list during loading counts as not empty. Lazily starts on the
     * first subscriber and then runs until viewModelScope is cancelled. distinctUntilChanged skips
     * repeated equal UI states.
     */
    val uiState: StateFlow<ProductsUIState> = state.map { state ->
        try {
            val transformedCategories = productCategoryStateTransformer.transformList(
                state.productCategories
            )
            ProductsUIState(
                headlineDisclaimer = state.legalHeadlineDisclaimer,
                categories = transformedCategories,
                isLoading = state.isLoading,
                error = state.error,
                isEmpty = state.productCategories.isEmpty() && !state.isLoading,
                disclaimer = state.disclaimer
            )
        } catch (e: Exception) {
            // Used when the transformer throws. The screen then shows no categories. The fixed
            // message is used only if the state has no error of its own, so a real load error
            // takes precedence.
            ProductsUIState(
                categories = emptyList(),
                isLoading = state.isLoading,
                error = state.error ?: "UI transformation failed",
                isEmpty = !state.isLoading,
                disclaimer = state.disclaimer
            )
        }
    }.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ProductsUIState(
            categories = emptyList(),
            isEmpty = true,
            disclaimer = null
        )
    )

    /**
     * The single entry point for UI events. Each event maps to exactly one private action.
     */
    fun handleEvent(event: XtraProductsEvent) {
        when (event) {
            is XtraProductsEvent.LoadProducts -> loadProductCategories()
            is XtraProductsEvent.LoadMoreProducts -> getMoreProducts(event.categoryId)
            is XtraProductsEvent.NavigateToProductDetail -> navigateToProductDetail(event.productId)
            is XtraProductsEvent.ModifyActivation -> modifyProductActivation(event.xtraProduct)
            is XtraProductsEvent.ShowLoyaltyPointsDialog -> showLoyaltyPointsDialog(event.xtraProduct)
            is XtraProductsEvent.OnDismissLoyaltyPointsDialog -> dismissLoyaltyPointsDialog()
        }
    }

    private fun loadProductCategories() {
        // Every LoadProducts event starts a new collection, so repeated events run parallel
        // collectors that all write into the same state.
        viewModelScope.launch {
            getProductCategoriesUseCase()
                .onStart {
                    // Runs before the first value arrives. It shows loading and clears any old
                    // error so a stale message is not shown during a reload.
                    _state.update { it.copy(isLoading = true, error = null) }
                }
                .catch { exception ->
                    _state.update { it.copy(isLoading = false, error = exception.message) }
                    // The raw message goes into the state, while the user-facing text with a
                    // prefix goes out as an effect.
                    _effect.emit(XtraProductsEffect.ShowError("Failed to load products: ${exception.message}"))
                }
                .collectLatest { shopProductInfo ->
                    _state.update {
                        it.copy(
                            legalHeadlineDisclaimer = shopProductInfo.legalHeadlineDisclaimer,
                            productCategories = shopProductInfo.productCategories,
                            isLoading = false,
                            disclaimer = shopProductInfo.disclaimer
                        )
                    }
                }
        }
    }

    private fun modifyProductActivation(
        xtraProduct: XtraProduct
    ) {
        viewModelScope.launch {
            
            // Uses the product's current copy from state rather than the one carried by the event,
            // which may be older. For example, the event copy can be stale if the product was
            // already toggled. The event's product is used only when the id is no longer in the
            // state.
            val latestProduct =
                getAllProducts(_state.value.productCategories).find { it.id == xtraProduct.id }
                    ?: xtraProduct
            
            // An inactive, buyable, locked product cannot be activated. The use case is not
            // called, and the UI is told to rewind its toggle with an insufficient-points error.
            if (!latestProduct.isActivated && latestProduct.isBuyable && latestProduct.isLocked) {
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("NOT_ENOUGH_LOYALTY_POINTS"))
                _effect.emit(XtraProductsEffect.ShowCategorizedError(
                    type = XtraProductsEffect.ErrorType.INSUFFICIENT_POINTS,
                    message = errorMessage,
                    shouldRewind = true
                ))
            } else {
                activateProduct(latestProduct)
            }
        }
    }

    private suspend fun activateProduct(xtraProduct: XtraProduct) {
        try {
            // The use case reports success as a Boolean. false leads to a generic error, and
            // exceptions are handled in the catch block.
            val success = modifyProductActivationUseCase(xtraProduct)
            if (success) {
                // On success the activation flag is inverted locally instead of reloading. For
                // example, isActivated false becomes true.
                val updatedProduct = xtraProduct.copy(isActivated = !xtraProduct.isActivated)
                
                // Set inside the nested map whenever the id matches. The state is written only if
                // the product exists in some category, which avoids a needless emission of an
                // unchanged state.
                var categoryFound = false
                val updatedCategories = _state.value.productCategories.map { category ->
                    val updatedProducts = category.products.map { product ->
                        if (product.id == xtraProduct.id) {
                            categoryFound = true
                            updatedProduct
                        } else {
                            product
                        }
                    }
                    category.copy(products = updatedProducts)
                }
                
                if (categoryFound) {
                    _state.update { it.copy(productCategories = updatedCategories) }
                }
                
                // Emitted even when the product was not found in the state, so the UI still
                // receives the toggled product.
                _effect.emit(XtraProductsEffect.ProductActivationModified(updatedProduct))
            } else {
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("Modification failed"))
                _effect.emit(XtraProductsEffect.ShowError(errorMessage))
            }
        } catch (e: Exception) {
            
            val parsedError = couponModificationErrorHandler.parseErrorForAdvancedHandling(e)
            val errorMessage = couponModificationErrorHandler.handleError(e)
            // Asks for a rewind only when the failed attempt was an activation. For example, with
            // isActivated false, a failed switch-on is rewound, while a failed switch-off is not.
            val shouldRewind = !xtraProduct.isActivated

            // Maps the handler's four error types onto three effect types. MODIFICATION_FAILED and
            // GENERIC_ERROR both become GENERIC_ERROR.
            val effectErrorType = when (parsedError.type) {
                com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler.ErrorType.NO_INTERNET -> 
                    XtraProductsEffect.ErrorType.NETWORK_ERROR
                com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> 
                    XtraProductsEffect.ErrorType.INSUFFICIENT_POINTS
                com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> 
                    XtraProductsEffect.ErrorType.GENERIC_ERROR
                com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> 
                    XtraProductsEffect.ErrorType.GENERIC_ERROR
            }
            
            _effect.emit(
                XtraProductsEffect.ShowCategorizedError(
                    type = effectErrorType,
                    message = errorMessage,
                    shouldRewind = shouldRewind
                )
            )
        }
    }

    private fun navigateToProductDetail(productId: String) {
        viewModelScope.launch {
            // Navigation happens only for an id present in the loaded categories. Any other id
            // produces a "Product not found" error.
            val product = getAllProducts(_state.value.productCategories).find { it.id == productId }
            if (product != null) {
                _effect.emit(XtraProductsEffect.NavigateToDetail(productId))
            } else {
                _effect.emit(XtraProductsEffect.ShowError("Product not found"))
            }
        }
    }

    private fun showLoyaltyPointsDialog(xtraProduct: XtraProduct) {
        // Only sets the dialog flag in the state. The product passed in is not stored.
        _state.update { it.copy(showLoyaltyPointsDialog = true) }
    }

    private fun dismissLoyaltyPointsDialog() {
        _state.update { it.copy(showLoyaltyPointsDialog = false) }
    }

    /**
     * Public, and also reached through the LoadMoreProducts event. The fetched products are
     * appended to the category whose id matches, and that category's moreCount is replaced. For
     * example, a category with 5 products that receives 3 ends with 8. If no category matches,
     * only isLoading changes.
     */
    fun getMoreProducts(categoryId: String) {
        viewModelScope.launch {
            getMoreProductsUseCase(categoryId)
                .catch { exception ->
                    _state.update { it.copy(isLoading = false) }
                    _effect.emit(XtraProductsEffect.ShowError("Failed to load more products: ${exception.message}"))
                }
                .collectLatest { categoryProducts ->
                    _state.update { state ->
                        val updatedCategories = state.productCategories.map { category ->
                            if (categoryProducts.categoryId == category.categoryId) {
                                category.copy(
                                    products = category.products + categoryProducts.xtraProducts,
                                    moreCount = categoryProducts.moreCount
                                )
                            } else {
                                category
                            }
                        }
                        state.copy(
                            productCategories = updatedCategories,
                            isLoading = false
                        )
                    }
                }
        }
    }
    
    companion object {
        const val HEADLINE_DISCLAIMER = "headlineDisclaimer"
    }
}
