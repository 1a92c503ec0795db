/*
 * Adds an offer to the cart through the cart repository and returns the repository's result
 * unchanged. After a successful add that carries a category, it also records a product-added event
 * in customer history.
 */
package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent

class AddToCartUseCase(
    private val cartRepository: CartRepository,
    private val customerHistoryRepository: CustomerHistoryRepository,
) {
    suspend operator fun invoke(
        offerId: String,
        quantity: Int,
        categoryId: Int?,
    ): Result<Int> {
        // The history write runs inside also, so it never changes the returned Result. A failed
        // add or a null categoryId skips the write.
        return cartRepository.addToCart(offerId, quantity).also { result ->
            if (result.isSuccess && categoryId != null) {
                customerHistoryRepository.put(CustomerHistoryEvent.ProductAddedToCart(categoryId))
            }
        }
    }

    companion object {
        const val DEFAULT_QUANTITY = 1
    }
}
