package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.model.CrateSelectionRequiredException
import com.elviren.selfscan.shared.configuration.ShoppingTripConfig
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.error.isNetworkRelatedException

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles one remote cart response from the API and transforms it into local cart updates.
 *
 * For each successful response, the collector fetches the products needed for the local cart,
 * updates the local cart, raises a crate-selection state when an add-empty-crate message must be
 * shown, and otherwise reports success. Failures are logged, API errors are passed to the API error
 * handler, and failures that are not network related are published as an error state.
 *
 * @property useCase Use case that exposes the required fetching, persistence, and state-update operations.
 * @property previousCartResponse Holder for the previously processed remote response, used to
 * decide whether a message should trigger user interaction again.
 * @property shoppingTripConfig Configuration values used while fetching products.
 */
internal class RemoteCartCollector(
    private val useCase: SubscribeToRemoteCartUseCase,
    private val previousCartResponse: Ref.ObjectRef<CartResponse?>,
    private val shoppingTripConfig: ShoppingTripConfig,
) : FlowCollector<Result<CartResponse>> {
    /**
     * Processes one result emitted by the remote cart subscription.
     */
    override suspend fun emit(value: Result<CartResponse>) {
        val cartResponse = value.getOrElse { throwable ->
            Timber.w(throwable, "Error in remote cart.")
            if (throwable is ApiException) {
                useCase.handleApiErrorUseCase(throwable.apiError)
            }
            // Network-related failures leave the current cart state unchanged.
            if (!throwable.isNetworkRelatedException()) {
                useCase.updateCartStateUseCase(CartState.Error(throwable))
            }
            return
        }

        Timber.i("new cart response: $cartResponse")
        val localCart = useCase.getOrCreateCartUseCase()

        // Determines which items of the response need product details and fetches them.
        val items = useCase.findItemsToFetch(localCart, cartResponse)
        // coroutineScope returns only after every fetch started inside has finished, and a failed
        // fetch propagates out of emit.
        val fetchedItemsFromApi = coroutineScope { fetchProducts(items, useCase, shoppingTripConfig) }
        // Only the first ADD_EMPTY_CRATE message is considered.
        val message = cartResponse.messages.find { it.type == "ADD_EMPTY_CRATE" }
        // This check runs before the previous response is replaced, so it compares against the
        // last processed response rather than this one.
        val showCrateMessage =
            message != null && useCase.messageShouldBeShown(message, previousCartResponse.element, cartResponse)

        // Updates the local cart with the response and the fetched products
        useCase.updateLocalCartUseCase(cartResponse, fetchedItemsFromApi)

        // If the API asks for empty crates, the user has to select them before continuing
        if (showCrateMessage) {
            // showCrateMessage is true only when message is non-null, so this assertion holds.
            useCase.updateCartStateUseCase(CartState.Error(CrateSelectionRequiredException(message!!.details.quantity)))
        } else {
            useCase.updateCartStateUseCase(CartState.Success)
        }

        // The response is stored only after a fully processed success, so failures leave the last
        // good response as the comparison base for later crate messages.
        previousCartResponse.element = cartResponse
    }
}
