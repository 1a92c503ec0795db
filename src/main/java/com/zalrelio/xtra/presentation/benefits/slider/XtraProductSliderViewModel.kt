/*
 * Turns the repository's slider-product flow into screen state. A collector started in init writes
 * each emission into one private MutableStateFlow, and uiState maps that into card models. Only
 * dispatchEvent changes the dialog fields. Both paths use update, so one path's copy never drops
 * the other's fields.
 */
package com.zalrelio.xtra.presentation.benefits.slider

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import com.zalrelio.xtra.presentation.benefits.products.transformer.ProductCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraProductSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraProductSliderState
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraProductSliderUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The home screen's Xtra product slider: the stored slider products (the first ones, the count of
 * the rest for the "show more" card, the date range and headline), a locked product's
 * loyalty-points dialog. Clicks navigate through the screen's own callbacks.
 */
@HiltViewModel
class XtraProductSliderViewModel @Inject constructor(
    productRepository: XtraProductRepository,
) : ViewModel() {

    /**
     * Created here rather than injected; it turns domain products into the card states that
     * uiState holds.
     */
    private val productCardStateTransformer = ProductCardStateTransformer()

    /**
     * Starts as loading, so uiState reports hasLoaded false until the first emission or an error.
     */
    private val _state = MutableStateFlow(XtraProductSliderState(isLoading = true))
    /**
     * Carries the dates, the headline and the dialog fields, which uiState leaves out.
     */
    val state: StateFlow<XtraProductSliderState> = _state.asStateFlow()

    /** Not loaded until the store has answered once; an empty answer hides the slider. */
    val uiState: StateFlow<XtraProductSliderUIState> = state
        .map { domainState ->
            XtraProductSliderUIState(
                productCards = productCardStateTransformer.transformList(domainState.products),
                isShowMoreCardVisible = domainState.moreCount > 0,
                remainingProductsCount = domainState.moreCount,
                hasLoaded = !domainState.isLoading,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, XtraProductSliderUIState())

    /**
     * Collection runs for as long as viewModelScope does. Nothing here reloads, so new data
     * arrives only through the repository flow.
     */
    init {
        // Because catch comes after onEach, an error in the repository or in the update ends
        // collection for good; the last products stay, with the error set.
        productRepository.getSliderProducts()
            .onEach { slider ->
                _state.update {
                    // A null slider empties the list and sets moreCount to 0, which hides the
                    // show-more card. A slider with moreCount 3 shows that card with the count 3.
                    it.copy(
                        products = slider?.products.orEmpty(),
                        moreCount = slider?.moreCount ?: 0,
                        startDate = slider?.startDate,
                        endDate = slider?.endDate,
                        headlineDisclaimer = slider?.headlineDisclaimer,
                        isLoading = false,
                    )
                }
            }
            .catch { error -> _state.update { it.copy(isLoading = false, error = error.message) } }
            .launchIn(viewModelScope)
    }

    /**
     * Only the two dialog events change state; the locked product is stored together with the
     * flag.
     */
    internal fun dispatchEvent(event: XtraProductSliderEvent) {
        when (event) {
            is XtraProductSliderEvent.ShowLoyaltyPointsDialog ->
                _state.update { it.copy(showLoyaltyPointsDialog = true, selectedLockedProduct = event.product) }
            // Dismissing also clears the product, so no selection outlives the dialog.
            XtraProductSliderEvent.OnDismissLoyaltyPointsDialog ->
                _state.update { it.copy(showLoyaltyPointsDialog = false, selectedLockedProduct = null) }
            // Navigation is the screen's (onProductClick, onMoreClick); activation is not offered here.
            is XtraProductSliderEvent.OnProductClicked,
            is XtraProductSliderEvent.OnProductActivateClicked,
            XtraProductSliderEvent.OnProductMoreClicked -> Unit
        }
    }
}
