/*
 * The cart is either still loading or ready; both states are singleton objects.
 */
package com.elviren.selfscan.shared.cart

sealed interface CartState {
    data object Loading : CartState
    data object Ready : CartState
}
