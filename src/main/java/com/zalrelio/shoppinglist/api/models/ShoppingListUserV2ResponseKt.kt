/*
 * Copies a user response field by field into the ShoppingListUserV2 entity, keeping any nulls.
 */
package com.zalrelio.shoppinglist.api.models

import com.zalrelio.shoppinglist.entities.ShoppingListUserV2

fun ShoppingListUserV2Response.toShoppingListUser() = ShoppingListUserV2(
    display = this.display,
    user = this.user,
)
