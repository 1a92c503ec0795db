/*
 * Wraps the cart DAO so callers can observe the cart as a Flow and create, update or clear carts
 * through suspend calls, each passed straight to the DAO.
 */
package com.elviren.selfscan.shared.cartdata

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import kotlinx.coroutines.flow.Flow

/**
 * Repository class for fetching and updating cart information in local db.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class LocalCartRepository(private val cartDao: CartDao) {

    fun getCart(): Flow<CartWithItems> = cartDao.getCartWithItems()

    /**
     * Returns the Long that insertCart yields for a new entity built from 0L and "0.00".
     */
    suspend fun createCart(): Long = cartDao.insertCart(CartEntity(0L, "0.00"))

    suspend fun updateCart(cartWithItems: CartWithItems) {
        cartDao.updateCartWithItems(cartWithItems)
    }

    suspend fun clear() {
        cartDao.clearCarts()
    }
}
