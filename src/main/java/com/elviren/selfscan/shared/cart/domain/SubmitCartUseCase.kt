package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.product.domain.GetProductUseCase
import com.elviren.selfscan.shared.result.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class SubmitCartUseCase(
    private val getCartUseCase: GetCartUseCase,
    private val getCalculatedCartUseCase: GetCalculatedCartUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val updateLocalCartUseCase: UpdateLocalCartUseCase,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Executes the complete cart submission flow:
     * 1. Sends the cart request to be calculated
     * 2. Identifies missing items based on itemNr
     * 3. Fetches product data for missing items
     * 4. Updates the local cart with the enriched data
     */
    operator fun invoke(cartRequest: CartRequest): Flow<DataResult<Unit>> = flow {
        emit(DataResult.Loading)

        try {
            Timber.i("Cart Request: $cartRequest")
            val cartResponse = getCalculatedCartUseCase.invoke(cartRequest)
            Timber.i("Cart Response from API: $cartResponse")

            // Reads only the first value the local cart flow emits; a null cart ends the flow as
            // an error.
            val cart =
                getCartUseCase.invoke().first()
                    ?: throw IllegalStateException("No cart found in local storage")

            val missingItemNrs = findMissingItemNrs(cart, cartResponse)

            val products =
                coroutineScope {
                    missingItemNrs
                        .map { itemNr ->
                            async(dispatcher) {
                                fetchProductDetails(itemNr, cartRequest.countryId, cartRequest.storeId)
                            }
                        }.awaitAll()
                }

            // Runs only after every product fetch has finished, so the local cart receives the
            // response and all fetched products in one update.
            updateLocalCartUseCase.invoke(
                cartResponse,
                products,
            )

            emit(DataResult.Success(Unit))
        } catch (error: Throwable) {
            Timber.e(error, "Error in SubmitCartUseCase")
            emit(DataResult.Error(error))
        }
    }

    /**
     * Example: local items A, B and response items A, C, D give missing C, D.
     */
    private fun findMissingItemNrs(localCart: Cart, calculatedCart: CartResponse): List<String> {
        val localItemNrs = localCart.items.map { it.itemNr }.toSet()
        val calculatedItemNrs = calculatedCart.items.map { it.itemNr }

        // Keeps the server's order and any repeats, so an itemNr listed twice in the response is
        // fetched twice; only items absent from the local cart are returned.
        return calculatedItemNrs.filter { it !in localItemNrs }
    }

    private suspend fun fetchProductDetails(
        itemNr: String,
        countryId: String,
        storeId: String
    ): ProductResponse {
        Timber.i("Fetching product details for itemNr: $itemNr")
        return getProductUseCase(
            countryId,
            storeId,
            itemNr,
        )
    }
}
