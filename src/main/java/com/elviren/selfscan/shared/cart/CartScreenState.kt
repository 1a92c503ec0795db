package com.elviren.selfscan.shared.cart

/**
 * Whether the cart screen is still starting up or ready to show the cart.
 */
sealed interface CartScreenState {
    data object Loading : CartScreenState

    data object Ready : CartScreenState
}
