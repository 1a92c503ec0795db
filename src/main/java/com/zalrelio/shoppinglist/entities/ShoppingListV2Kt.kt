/*
 * Adds sharing, ownership and deletion checks to ShoppingListV2 and maps a stored list entity back
 * into the model.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListDBV2Entity

/**
 * Shared means the member list is non-null and non-empty.
 */
fun ShoppingListV2.isShared() = !members.isNullOrEmpty()

/**
 * Compares against the owner's display value, not user, and a null owner never matches.
 */
fun ShoppingListV2.isOwner(userDiplayName: String) = owner?.display == userDiplayName

/**
 * A null deletion flag in the entity becomes false.
 */
fun ShoppingListDBV2Entity.toShoppingListV2() = ShoppingListV2(
    listId = id,
    title = title,
    color = color,
    storeId = storeId,
    createdAt = createdAt,
    owner = owner?.toShoppingListUserV2(),
    members = members?.map {
      it.toShoppingListUserV2()
    },
    deletion = deletion ?: false,
    updatedAt = updatedAt
)
/**
 * A null deletion flag counts as not deleted.
 */
fun ShoppingListV2.isDeleted() = deletion == true
