/*
 * Holds cart screen state, seeded once with a search hint resource, and turns search clicks into
 * an analytics event and then a redirect effect. Effects use a SharedFlow without replay, so a
 * redirect emitted while nothing collects is dropped.
 */
package com.zalrelio.marketplace.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.search.usecase.GetSearchHintUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CartMainViewModel(
    getSearchHintUseCase: GetSearchHintUseCase,
    private val analytics: Analytics
) : ViewModel() {
    /**
     * The use case runs only here, so the hint stays fixed for this ViewModel's life.
     */
    private val _state: MutableStateFlow<CartState> = MutableStateFlow(
        CartState(
            searchHint = getSearchHintUseCase()
        )
    )
    val state: StateFlow<CartState> = _state.asStateFlow()

    private val _effect: MutableSharedFlow<CartEffect> = MutableSharedFlow()
    val effect: SharedFlow<CartEffect>
        get() = _effect

    fun dispatchEvent(event: CartEvent) {
        if (event == CartEvent.OnSearchClicked) {
            // Tracking runs before emit, so each click is logged before the redirect.
            viewModelScope.launch {
                analytics.trackAbEvent(Analytics.AbEvent.CLICKED_ON_SEARCHBAR)
                _effect.emit(CartEffect.RedirectToSearch)
            }
        }
    }
}
