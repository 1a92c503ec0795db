/*
 * Converts an API shopping-list response into a ShoppingListV2 entity, converting owner and each
 * member with toShoppingListUser.
 */
package com.zalrelio.shoppinglist.api.models

import com.zalrelio.shoppinglist.entities.ShoppingListV2

fun ShoppingListV2Response.toShoppingListV2() : ShoppingListV2 {
    // The response's items, localId and deletion are not passed on, and the final argument is
    // always false.
    return ShoppingListV2(
        listId = id,
        title = title,
        color = color,
        storeId = storeId,
        createdAt = createdAt,
        owner = owner?.toShoppingListUser(),
        members = members?.map { it.toShoppingListUser() },
        updatedAt = updatedAt,
        // lists from the response are never marked as deleted
        false
    )
}
