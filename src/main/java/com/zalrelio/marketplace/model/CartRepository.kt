/*
 * Holds the shopping cart as observable state and keeps it in step with the marketplace API. Each
 * mutating call first marks the state as loading while keeping the last cart, then calls the API
 * and maps the response to a Cart. The outcome then goes through handleResult, which publishes the
 * new cart on success, or an error that still carries the previous cart. Callers watch the state
 * through getCart, and add and change operations also return the Result directly. A single shared
 * instance is built lazily by getInstance.
 */
package com.zalrelio.marketplace.model

import android.app.Application

import com.zalrelio.marketplace.cart.domain.Cart
import com.zalrelio.marketplace.cart.domain.Summary
import com.zalrelio.marketplace.cart.network.CartResponseMapper
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper
import com.zalrelio.marketplace.common.offer.network.ShippingResponseMapper
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.dto.UpdateCartOfferRequestBody
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.logging.RemoteLogger_

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CartRepository(
    private val marketplaceApi: MarketplaceApi,
    private val cartResponseMapper: CartResponseMapper
) {

    /**
     * Backing mutable state that every method writes to; earlier content is carried forward
     * through Loading and Error, so observers keep the last known cart.
     */
    private val cartFlow = RepositoryFlow<Cart>()

    private fun handleResult(result: Result<Cart>): Result<Cart> {
        result.onSuccess { cart ->
            cartFlow.value = RepositoryState.Content(cart)
        }

        // On failure, contentOrNull of the current value keeps the last cart beside the error.
        // That value is usually the Loading state set just before, which still holds that cart.
        result.exceptionOrNull()?.let { error ->
            cartFlow.value = RepositoryState.Error(
                data = cartFlow.value.contentOrNull,
                error = error,
            )
        }

        return result
    }

    private fun updateStateToLoading() {
        cartFlow.value = RepositoryState.Loading(cartFlow.value.contentOrNull)
    }

    suspend fun addToCart(offerId: String, quantity: Int): Result<Cart> {
        updateStateToLoading()

        // The mapCatching below turns a mapper exception into a failed Result as well, so both
        // network and mapping errors reach handleResult.
        return runCatching {
            marketplaceApi.addToCart(
                AddToCartRequestBody(
                    offerId = offerId,
                    quantity = quantity
                )
            )
        }.mapCatching { cartResponse ->
            cartResponseMapper.toCart(cartResponse)
        }.let { result ->
            handleResult(result)
        }
    }

    suspend fun changeQuantity(itemId: String, quantity: Int): Result<Cart> {
        updateStateToLoading()

        return runCatching {
            marketplaceApi.updateCartOffer(
                offerId = itemId,
                body = UpdateCartOfferRequestBody(
                    quantity = quantity
                )
            )
        }.mapCatching { cartResponse ->
            cartResponseMapper.toCart(cartResponse)
        }.let { result ->
            handleResult(result)
        }
    }

    suspend fun fetch() {
        updateStateToLoading()

        // Unlike addToCart, this discards the Result, so callers learn the outcome only from the
        // state flow.
        runCatching {
            marketplaceApi.getCart()
        }.mapCatching { cartResponse ->
            cartResponseMapper.toCart(cartResponse)
        }.let { result ->
            handleResult(result)
        }
    }

    suspend fun removeFromCart(itemId: String): Result<Cart> {
        // Removal is sent as a quantity update to zero for the same item id.
        return changeQuantity(itemId, EMPTY_CART_AMOUNT)
    }

    private fun emptyCart() = Cart(
        items = emptyList(),
        summary = Summary(
            Price(),
            Price(),
            Price(),
            Price(),
        )
    )

    fun getCart(): StateFlow<RepositoryState<Cart>> = cartFlow.asStateFlow()

    /**
     * Replaces the state with an empty cart without any API call, dropping previous content.
     */
    suspend fun reset() {
        cartFlow.emit(RepositoryState.Content(emptyCart()))
    }

    companion object {

        private const val EMPTY_CART_AMOUNT = 0

        @Volatile
        private var instance: CartRepository? = null

        fun getInstance(
            app: Application,
            customerHistoryRepository: CustomerHistoryRepository
        ): CartRepository {
            // The volatile read skips the lock once the instance exists. Inside the lock the check
            // repeats, so two threads racing on the first call create only one instance.
            return instance ?: synchronized(this) {
                instance ?: CartRepository(
                    marketplaceApi = MarketplaceApi.getInstance(app),
                    cartResponseMapper = CartResponseMapper(
                        offerResponseMapper = OfferResponseMapper(
                            sellerResponseMapper = SellerResponseMapper(
                                logger = RemoteLogger_.getInstance_(app)
                            ),
                            shippingResponseMapper = ShippingResponseMapper,
                        )
                    ),
                ).also { instance = it }
            }
        }
    }
}
