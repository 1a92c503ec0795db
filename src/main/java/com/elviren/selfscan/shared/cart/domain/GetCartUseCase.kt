/*
 * Streams the locally stored cart as domain Cart values, converting each emitted row with
 * CartMapper and passing null through when no cart is stored.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetCartUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository,
    private val cartMapper: CartMapper,
) {
    /**
     * Called as getCartUseCase(); a null emission stays null rather than becoming an empty cart.
     */
    operator fun invoke(): Flow<Cart?> =
        localCartRepository.getCart()
            .map { cartWithItems -> cartWithItems?.toCart() }

    /**
     * All conversion rules come from CartMapper.
     */
    private fun CartWithItems.toCart(): Cart = cartMapper.mapCartWithItemsToCart(this)
}
