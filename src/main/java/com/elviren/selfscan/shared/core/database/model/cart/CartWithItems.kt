/*
 * Room result that pairs a cart row with its items.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import androidx.room.Embedded
import androidx.room.Relation

data class CartWithItems(
    @Embedded val cart: CartEntity,
    @Relation(
        entity = CartItemEntity::class,
        parentColumn = "id",
        entityColumn = "cartId"
    )
    val items: List<CartItemEntity>
)
