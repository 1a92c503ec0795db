/*
 * Maps a stored category entity back into ShoppingListCategoryV2, reversing toDBEntity, under a
 * fixed Java class name.
 */
@file:JvmName("ShoppingListCategoryV2Kt")

package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.dbfetcher.SLCategoryDBV2Entity

fun SLCategoryDBV2Entity.toSLCategory(): ShoppingListCategoryV2 {
    // Arguments are positional, so their order must match the constructor's parameter order.
    return ShoppingListCategoryV2(
        reqId, color, defaultWgr, categoryId, name, order, updatedAt, wgr?.toList(), offersByKlNr?.toList()
    )
}
