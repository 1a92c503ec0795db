/*
 * Holds one shopping list entry as an immutable value; only title is required, and every other
 * field defaults to empty, false or null.
 */
package com.zalrelio.common.cbl.persistence.shoppingList.dao

data class ShoppingListItemDao(
    val title: String,
    val klNr: String = "",
    val subTitle: String = "",
    val wgr: String = "",
    val listImage: String = "",
    val recipeId: String = "",
    val quantity: Int? = null,
    val note: String = "",
    val isChecked: Boolean = false,
    val detailImages: List<String> = listOf()
)
