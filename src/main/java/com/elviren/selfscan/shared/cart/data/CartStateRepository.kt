/*
 * Relays cart states from updateState to collectors of getCartStateFlow, through one shared
 * instance.
 */
package com.elviren.selfscan.shared.cart.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CartStateRepository @Inject constructor() {
    /**
     * With no replay or buffer, emit waits for each active collector, and states sent while nobody
     * collects are dropped.
     */
    private val cartStateFlow = MutableSharedFlow<CartState>()

    fun getCartStateFlow(): SharedFlow<CartState> = cartStateFlow.asSharedFlow()

    suspend fun updateState(cartState: CartState) {
        cartStateFlow.emit(cartState)
    }

}
