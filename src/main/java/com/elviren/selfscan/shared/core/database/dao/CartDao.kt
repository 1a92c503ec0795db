/*
 * Stores the current shopping cart and its items in Room, where the current cart is always the row
 * with the highest id. Reads come either as a Flow or as single suspend lookups. Writes go through
 * single-row inserts or updates, bulk clears, or updateCartWithItems, which replaces a cart's
 * whole item list at once.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
interface CartDao {

    /**
     * Transaction is needed because Room loads the CartWithItems relation with a second query. The
     * Flow re-emits when either table changes, and emits null while no cart exists.
     */
    @Query("SELECT * FROM cart ORDER BY id DESC LIMIT 1")
    @Transaction
    fun getCartWithItems(): Flow<CartWithItems?>

    /**
     * The newest cart with its items in the order of their index, the order the server sent them.
     */
    fun getCartWithSortedItems(): Flow<CartWithItems?> =
        getCartWithItems().map { cartWithItems ->
            cartWithItems?.copy(items = cartWithItems.items.sortedBy { it.index })
        }

    @Query("SELECT * FROM cart ORDER BY id DESC LIMIT 1")
    suspend fun getCart(): CartEntity?

    @Query("UPDATE cart SET orderId = :orderId WHERE id = (SELECT MAX(id) FROM cart)")
    suspend fun updateCartOrderId(orderId: String)

    /**
     * Searches items of every cart, not only the newest one.
     */
    @Query("SELECT * FROM cart_items WHERE barcode = :barcode LIMIT 1")
    suspend fun findCartItem(barcode: String): CartItemEntity?

    @Query("UPDATE cart SET total = NULL")
    suspend fun clearCartTotal()

    /**
     * Clears prices on item rows of all carts.
     */
    @Query("UPDATE cart_items SET unitPrice = NULL, totalPrice = NULL")
    suspend fun clearCartItemPrices()

    @Query("DELETE FROM cart_items WHERE id = :itemId")
    suspend fun deleteItem(itemId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCart(cart: CartEntity): Long

    @Update
    suspend fun updateCart(cart: CartEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCartItems(cartItemEntities: List<CartItemEntity>)

    @Query("DELETE FROM cart_items WHERE cartId = :cartId")
    suspend fun clearCartItems(cartId: Long)

    @Query("DELETE FROM cart")
    suspend fun clearCarts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCartItem(cartItem: CartItemEntity)

    /**
     * Deleting before re-inserting drops items missing from the new list; a failure in any step
     * rolls back all three.
     */
    @Transaction
    suspend fun updateCartWithItems(cartWithItems: CartWithItems) {
        updateCart(cartWithItems.cart)
        clearCartItems(cartWithItems.cart.id)
        updateCartItems(cartWithItems.items)
    }

}
