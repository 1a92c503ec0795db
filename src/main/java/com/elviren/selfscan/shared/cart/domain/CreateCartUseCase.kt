package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import kotlinx.coroutines.flow.first

internal class CreateCartUseCase(
    private val localCartRepository: LocalCartRepository
) {
    /**
     * Reads only the first emitted value, and creates a cart only when that value is null, so an
     * existing cart is kept.
     */
    suspend operator fun invoke() {
        localCartRepository.getCart().first()
            ?: localCartRepository.createCart()
    }
}
