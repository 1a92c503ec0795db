/*
 * Maps a stored user wrapper back into a ShoppingListUserV2, copying both fields.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListUserDBV2Wrapper

fun ShoppingListUserDBV2Wrapper.toShoppingListUserV2() = ShoppingListUserV2(
    display = display,
    user = user
)
