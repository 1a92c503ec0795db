/*
 * Keeps the single local cart in the database by delegating each operation to CartDao. Reads come
 * back either as a Flow of the cart with its sorted items or as one-off lookups. Writes create,
 * update, price-clear and delete cart data. TimeProvider is used only to stamp a newly created
 * cart.
 */
package com.elviren.selfscan.shared.cartdata.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.common.time.TimeProvider
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class LocalCartRepository @Inject constructor(
    private val cartDao: CartDao, private val timeProvider: TimeProvider
) {
    suspend fun clear() {
        cartDao.clearCarts()
    }

    /**
     * Exposes the DAO's flow as is, and its values may be null as the type allows.
     */
    fun getCart(): Flow<CartWithItems?> =
        cartDao.getCartWithSortedItems()

    /**
     * Inserts a cart with id 0, total "0.00" and the provider's current time, and returns whatever
     * insertCart yields.
     */
    suspend fun createCart(): Long {
        return cartDao.insertCart(
            CartEntity(
                id = 0,
                creationTimestamp = timeProvider.getCurrentMillis(),
                total = "0.00"
            )
        )
    }

    suspend fun getCartMetadata(): CartEntity? {
        return cartDao.getCart()
    }

    suspend fun setCartOrderId(orderId: String) {
        cartDao.updateCartOrderId(orderId)
    }

    suspend fun updateCart(cartWithItems: CartWithItems) {
        // Logs the whole cart with its items before handing it to the DAO.
        Timber.i("updateCart with=${cartWithItems}")
        cartDao.updateCartWithItems(cartWithItems)
    }

    suspend fun findItem(barcode: String): CartItemEntity? {
        return cartDao.findCartItem(barcode)
    }

    /**
     * Clears the cart total and then the item prices through two separate DAO calls, in that
     * order.
     */
    suspend fun clearAllPrices() {
        Timber.i("clearAllPrices()")
        cartDao.clearCartTotal()
        cartDao.clearCartItemPrices()
    }

    suspend fun deleteItemById(itemId: Long) {
        cartDao.deleteItem(itemId)
    }
}
