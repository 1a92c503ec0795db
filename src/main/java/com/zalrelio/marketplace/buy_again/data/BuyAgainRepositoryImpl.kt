/*
 * Loads up to 20 recent orders from the marketplace API and publishes them through one state flow
 * as loading, content or error. Each fetch first moves to Loading while keeping the last content,
 * then ends in Content or Error. Signed-out users get an empty list without any network call.
 */
package com.zalrelio.marketplace.buy_again.data

import com.zalrelio.marketplace.buy_again.domain.BuyAgainRepository
import com.zalrelio.marketplace.buy_again.domain.Order
import com.zalrelio.marketplace.buy_again.network.OrderResponseMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

class BuyAgainRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val orderResponseMapper: OrderResponseMapper
) : BuyAgainRepository {

    private var _buyAgainItems = RepositoryFlow<List<Order>>()
    override val buyAgainItems: StateFlow<RepositoryState<List<Order>>> = _buyAgainItems

    /**
     * Carries the current content into Loading, so items already shown stay visible while a reload
     * runs.
     */
    private fun onLoading() {
        _buyAgainItems.value = RepositoryState.Loading(_buyAgainItems.value.contentOrNull)
    }

    override suspend fun fetch(isLoggedIn: Boolean) {
        onLoading()

        if (!isLoggedIn) {
            _buyAgainItems.emit(RepositoryState.Content(emptyList()))
        } else {
            // Any exception thrown by the call becomes an Error state that still holds the
            // previous content, so stale items can be shown alongside the failure.
            runCatching { marketplaceApi.getOrderHistory(limit = LIMIT) }
                .onSuccess { response ->
                    // null entries in the order list are skipped
                    val buyAgainItems = response.orders?.mapNotNull { order ->
                        order?.let(orderResponseMapper::toOrder)
                    } ?: emptyList()
                    _buyAgainItems.emit(RepositoryState.Content(buyAgainItems))
                }
                .onFailure { error ->
                    _buyAgainItems.emit(
                        RepositoryState.Error(_buyAgainItems.value.contentOrNull, error)
                    )
                }
        }
    }

    /**
     * Clears to an empty Content state at once, without calling the API.
     */
    override fun reset() {
        _buyAgainItems.value = RepositoryState.Content(emptyList())
    }

    companion object {
        private const val LIMIT = 20
    }
}
