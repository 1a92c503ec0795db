package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.model.Cart

/**
 * Empty crates in the cart, counted in pieces.
 */
class GetNumberOfCratesInCartUseCase {
    operator fun invoke(cart: Cart): Int = cart.items.filter { it.isEmptyCrate }.sumOf { it.quantity }
}
