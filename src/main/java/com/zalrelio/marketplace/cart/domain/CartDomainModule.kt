/*
 * Hilt module in the singleton component that builds both cart use cases from the injected cart
 * and customer history repositories.
 */
package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CartDomainModule {
    /**
     * These providers have no scope annotation, so Dagger builds a new use case instance for each
     * injection.
     */
    @Provides
    fun provideAddToCartUseCase(
        cartRepository: CartRepository,
        customerHistoryRepository: CustomerHistoryRepository
    ): AddToCartUseCase = AddToCartUseCase(cartRepository, customerHistoryRepository)

    @Provides
    fun provideGetCartCountUseCase(cartRepository: CartRepository): GetCartCountUseCase =
        GetCartCountUseCase(cartRepository)
}
