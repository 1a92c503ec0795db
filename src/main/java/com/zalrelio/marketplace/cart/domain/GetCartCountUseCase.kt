/*
 * Implements a plain function type, so callers invoke it directly to get the repository's cart
 * count flow.
 */
package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.cart.network.CartRepository
import kotlinx.coroutines.flow.Flow

class GetCartCountUseCase(private val cartRepository: CartRepository) : () -> Flow<Int> {
    override operator fun invoke(): Flow<Int> = cartRepository.getCartCount()
}
