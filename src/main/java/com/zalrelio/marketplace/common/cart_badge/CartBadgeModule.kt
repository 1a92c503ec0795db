/*
 * Hilt module in the singleton component that builds GetCartBadgeStateUseCase from the cart count
 * use case and a coroutine scope.
 */
package com.zalrelio.marketplace.common.cart_badge

import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CartBadgeModule {

    /**
     * Has no scope annotation, so each injection gets a new use case instance.
     */
    @Provides
    fun provideGetCartBadgeStateUseCase(
        getCartCountUseCase: GetCartCountUseCase,
        coroutineScope: CoroutineScope
    ): GetCartBadgeStateUseCase {
        return GetCartBadgeStateUseCase(getCartCountUseCase, coroutineScope)
    }
}
