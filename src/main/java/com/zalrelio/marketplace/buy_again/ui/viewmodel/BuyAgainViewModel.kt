/*
 * Drives the buy-again screen. On creation it starts a repository fetch, and each value from the
 * repository's item stream is turned into one screen state. Clicks come in through dispatchEvent,
 * which looks up product-page directions and emits them as a navigation effect.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.buy_again.domain.BuyAgainRepository
import com.zalrelio.marketplace.buy_again.domain.Order
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class BuyAgainViewModel(
    private val buyAgainRepository: BuyAgainRepository,
    private val buyAgainMapper: BuyAgainMapper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase
) : ViewModel() {

    /**
     * The lambda always returns a state, so mapNotNull drops nothing here.
     */
    val state: Flow<BuyAgainState> = buyAgainRepository.buyAgainItems.mapNotNull { repositoryState ->
        val shouldShowEmptyScreen = repositoryState.shouldShowEmptyScreen()
        val shouldShowLoading = repositoryState.shouldShowLoading()
        // Missing content becomes an empty list, so the list is cleared rather than kept from
        // before.
        val buyAgainItems = repositoryState.contentOrNull?.let(buyAgainMapper::toBuyAgainItems) ?: emptyList()
        BuyAgainState(
            shouldShowEmptyScreen = shouldShowEmptyScreen,
            shouldShowLoading = shouldShowLoading,
            buyAgainItems = buyAgainItems
        )
    }
    /**
     * Has no replay, so an effect emitted while nothing is collecting is lost. With collectors
     * present, emit suspends until they have received it.
     */
    private val _effect = MutableSharedFlow<BuyAgainEffect>()
    val effect: SharedFlow<BuyAgainEffect>
        get() = _effect

    init {
        viewModelScope.launch {
            // The login flag is read only once, at creation.
            buyAgainRepository.fetch(isLoggedInUseCase.invoke())
        }
    }

    fun dispatchEvent(event: BuyAgainEvent) {
        when (event) {
            is BuyAgainEvent.OnItemClick -> navigateToPdp(event)
        }
    }

    private fun navigateToPdp(event: BuyAgainEvent.OnItemClick) {
        viewModelScope.launch {
            // Each click launches its own lookup, so rapid clicks can emit several navigations.
            val navDirections = getPdpNavDirectionsUseCase.invoke(event.productId, event.offerId)
            _effect.emit(BuyAgainEffect.Navigate(navDirections))
        }
    }

    // Empty screen when a loaded or failed state carries an empty list
    private fun RepositoryState<List<Order>>.shouldShowEmptyScreen(): Boolean = when {
        (this as? RepositoryState.Content)?.content?.isEmpty() == true -> true
        (this as? RepositoryState.Error)?.content?.isEmpty() == true -> true
        else -> false
    }

    /**
     * Only Loading shows the spinner; every other state hides it.
     */
    private fun RepositoryState<List<Order>>.shouldShowLoading(): Boolean = when (this) {
        is RepositoryState.Loading -> true
        else -> false
    }

}
