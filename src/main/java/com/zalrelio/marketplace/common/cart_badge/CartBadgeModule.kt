package com.zalrelio.marketplace.common.cart_badge

import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import kotlinx.coroutines.CoroutineScope

class CartBadgeModule {

    /**
     * Each call builds a new use case bound to the given scope.
     */
    fun provideGetCartBadgeStateUseCase(
        getCartCountUseCase: GetCartCountUseCase,
        coroutineScope: CoroutineScope
    ): GetCartBadgeStateUseCase {
        return GetCartBadgeStateUseCase(getCartCountUseCase, coroutineScope)
    }
}
