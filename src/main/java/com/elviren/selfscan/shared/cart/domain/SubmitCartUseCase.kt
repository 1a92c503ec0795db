package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.domain.mapper.ChoiceMapper
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.ChoiceRequiredException
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase
import com.elviren.selfscan.shared.product.domain.GetProductUseCase
import com.elviren.selfscan.shared.result.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import javax.inject.Inject

class SubmitCartUseCase @Inject constructor(
    private val getCartUseCase: GetCartUseCase,
    private val getCalculatedCartUseCase: GetCalculatedCartUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val updateLocalCartUseCase: UpdateLocalCartUseCase,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val updateCartStateUseCase: UpdateCartStateUseCase,
    private val choiceMapper: ChoiceMapper,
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
            // The calculation answers on its cart flow, which is listened to before the request goes.
            val cartResponse = coroutineScope {
                val answer = async(start = CoroutineStart.UNDISPATCHED) { getCalculatedCartUseCase.cartFlow.first() }
                getCalculatedCartUseCase.invoke(cartRequest)
                answer.await().getOrThrow()
            }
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

        } catch (error: Throwable) {
            Timber.e(error, "Error in SubmitCartUseCase")
            emit(DataResult.Error(error))
            return@flow
        }
        emit(DataResult.Success(Unit))
    }

    /**
     * The cart screen's submission: a scanned barcode whose product offers multipack choices is not
     * submitted unless skipChoices is set; the cart state then asks for a choice
     * (ChoiceRequiredException). Otherwise the request goes to the cart calculation, whose result
     * reaches the local cart through the remote cart subscription. Returns whether it was submitted.
     */
    suspend operator fun invoke(cartRequest: CartRequest, barcode: String?, skipChoices: Boolean): Boolean {
        Timber.i("Cart Request: $cartRequest")
        if (barcode != null && !skipChoices) {
            val config = shoppingTripConfigProvider.getShoppingTripConfig()
            // A product that can't be looked up here is left to the cart calculation to judge.
            val product = runCatching {
                getProductDetailsUseCase(config.countryId, config.storeId, itemNr = barcode, barcode = barcode)
            }.getOrNull()
            if (product != null && product.choices.isNotEmpty()) {
                updateCartStateUseCase(CartState.Error(ChoiceRequiredException(product.choices.map(choiceMapper::map))))
                return false
            }
        }
        getCalculatedCartUseCase(cartRequest)
        return true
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
            itemNr,
        )
    }
}
