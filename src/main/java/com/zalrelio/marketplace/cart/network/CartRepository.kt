/*
 * Keeps a cart item count in a state flow, refreshed from the server. addToCart and fetch call the
 * API, sum the amounts of available items and publish that sum; a failure at any step publishes
 * zero instead. Observers read the count through getCartCount.
 */
package com.zalrelio.marketplace.cart.network

import com.zalrelio.marketplace.common.offer.network.OfferStatusResponse
import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.service.MarketplaceApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CartRepository(private val marketplaceApi: MarketplaceApi) {

    private val cartCountFlow = MutableStateFlow(0)

    /**
     * Only AVAILABLE offers count: amounts 2 and 3 available plus 4 unavailable give 5.
     */
    private fun calculateCartCount(items: List<CartItemResponse>): Int =
        items
            .filter { item -> item.offer.status == OfferStatusResponse.AVAILABLE }
            .sumOf { item -> item.amount }

    private fun handleResult(result: Result<Int>): Result<Int> {
        if (result.isSuccess) {
            cartCountFlow.value = result.getOrThrow()
        }
        // A failed call zeroes the count rather than keeping a stale value.
        if (result.exceptionOrNull() != null) {
            cartCountFlow.value = 0
        }
        return result
    }

    /**
     * Returns the new count, or the failure from the request or the counting.
     */
    suspend fun addToCart(offerId: String, quantity: Int): Result<Int> =
        runCatching { marketplaceApi.addToCart(AddToCartRequestBody(offerId, quantity)) }
            .mapCatching { calculateCartCount(it.items) }
            .let { handleResult(it) }

    suspend fun fetch() {
        runCatching { marketplaceApi.getCart() }
            .mapCatching { calculateCartCount(it.items) }
            .let { handleResult(it) }
    }

    fun getCartCount(): StateFlow<Int> = cartCountFlow.asStateFlow()

    suspend fun reset() {
        cartCountFlow.emit(0)
    }
}
