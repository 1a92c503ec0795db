package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository

/**
 * Each provide call builds a fresh instance. Nothing is cached here, so sharing depends on how
 * callers scope them.
 */
class CartDomainModule {
    fun provideAddToCartUseCase(
        cartRepository: CartRepository,
        customerHistoryRepository: CustomerHistoryRepository
    ): AddToCartUseCase = AddToCartUseCase(cartRepository, customerHistoryRepository)

    fun provideGetCartCountUseCase(cartRepository: CartRepository): GetCartCountUseCase =
        GetCartCountUseCase(cartRepository)
}
