package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.configuration.ShoppingTripConfig
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import com.elviren.selfscan.shared.core.network.model.cart.CartItemResponse
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.cart.Message
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject

/**
 * Subscribes to the results of the remote cart calculation (GetCalculatedCartUseCase.cartFlow) and
 * hands each one to a RemoteCartCollector, which brings the local cart in line with it. Suspends
 * for as long as the caller's scope lives.
 */
class SubscribeToRemoteCartUseCase @Inject constructor(
    private val getCalculatedCartUseCase: GetCalculatedCartUseCase,
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val localCartRepository: LocalCartRepository,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    internal val updateLocalCartUseCase: UpdateLocalCartUseCase,
    internal val updateCartStateUseCase: UpdateCartStateUseCase,
) {
    suspend operator fun invoke() {
        val shoppingTripConfig = shoppingTripConfigProvider.getShoppingTripConfig()
        getCalculatedCartUseCase.cartFlow.collect(
            RemoteCartCollector(this, Ref.ObjectRef<CartResponse?>(), shoppingTripConfig),
        )
    }

    /**
     * The errors of a calculation reach the cart screen as CartState.Error; here they are only
     * logged with what the server named.
     */
    internal fun handleApiErrorUseCase(apiError: ApiError) {
        Timber.w("Cart calculation rejected: ${apiError.type} itemNr=${apiError.itemNr} barcode=${apiError.barcode}")
    }

    /**
     * The stored cart; an empty one is created first when none is stored.
     */
    internal suspend fun getOrCreateCartUseCase(): CartWithItems {
        localCartRepository.getCart().first()?.let { return it }
        localCartRepository.createCart()
        return localCartRepository.getCart().first() ?: throw IllegalStateException("No cart found in local storage")
    }

    /**
     * Lines of the response that match no stored item: their product details must be fetched
     * before they can be stored.
     */
    internal fun findItemsToFetch(localCart: CartWithItems, cartResponse: CartResponse): List<CartItemResponse> =
        cartResponse.items.filter { networkItem -> localCart.items.none { networkItem.isTheSameItem(it) } }

    internal suspend fun fetchProduct(config: ShoppingTripConfig, item: CartItemResponse): ProductResponse =
        getProductDetailsUseCase(
            countryId = config.countryId,
            storeId = config.storeId,
            itemNr = item.itemNr,
            barcode = item.barcode,
        )

    /**
     * A message is shown once: only when the previous response did not carry the same message.
     */
    internal fun messageShouldBeShown(message: Message, previousCartResponse: CartResponse?, cartResponse: CartResponse): Boolean =
        previousCartResponse?.messages?.contains(message) != true && message in cartResponse.messages
}

/**
 * Fetches the product details of the given lines in parallel; a failed fetch fails the whole call.
 */
internal suspend fun CoroutineScope.fetchProducts(
    items: List<CartItemResponse>,
    useCase: SubscribeToRemoteCartUseCase,
    shoppingTripConfig: ShoppingTripConfig,
): List<ProductResponse> =
    items.map { item -> async { useCase.fetchProduct(shoppingTripConfig, item) } }.awaitAll()
