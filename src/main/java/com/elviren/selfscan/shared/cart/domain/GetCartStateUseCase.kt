/*
 * Exposes the cart state stream from the repository unchanged; each call returns whatever flow the
 * repository provides for collectors to observe.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.data.CartStateRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCartStateUseCase @Inject constructor(
    private val cartStateRepository: CartStateRepository
) {
    operator fun invoke(): Flow<CartState> {
        return cartStateRepository.getCartStateFlow()
    }
}
