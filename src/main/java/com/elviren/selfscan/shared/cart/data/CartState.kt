/*
 * Three outcomes for a cart operation: failed with its exception, still loading, or succeeded.
 */
package com.elviren.selfscan.shared.cart.data

sealed class CartState {
    data class Error(val exception: Throwable) : CartState()
    data object Loading : CartState()
    data object Success : CartState()
}
