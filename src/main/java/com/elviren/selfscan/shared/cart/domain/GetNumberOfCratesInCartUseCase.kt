package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.model.Cart
import javax.inject.Inject

/**
 * Empty crates in the cart, counted in pieces.
 */
class GetNumberOfCratesInCartUseCase @Inject constructor() {
    operator fun invoke(cart: Cart): Int = cart.items.filter { it.isEmptyCrate }.sumOf { it.quantity }
}
