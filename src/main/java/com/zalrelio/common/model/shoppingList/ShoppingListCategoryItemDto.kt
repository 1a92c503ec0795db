/*
 * Nullable data holder for one category entry of a shopping list; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.zalrelio.common.model.shoppingList

import androidx.annotation.Keep

@Keep
data class ShoppingListCategoryItemDto(
    val _reqId: String?,
    val color: String?,
    val defaultWgr: String?,
    val id: String?,
    val name: String?,
    val order: Int?,
    val updatedAt: String?,
    val wgr: List<String>?
)
