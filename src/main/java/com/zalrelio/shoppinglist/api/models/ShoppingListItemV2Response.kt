/*
 * Holds one shopping list item as it comes back from the API. Every field is nullable, so any
 * value the response lacks stays null instead of getting a default.
 */
package com.zalrelio.shoppinglist.api.models

import androidx.annotation.Keep

@Keep
data class ShoppingListItemV2Response(
    val deletion: Boolean?,
    val listImage: String?,
    val detailImages: List<String>?,
    val price: String?,
    val checked: Boolean?,
    val categoryId: String?,
    val createdAt: String?,
    val klNr: String?,
    val note: String?,
    val numberOfItems: Int?,
    val ordinal: Long?,
    val ordinalGrouped: Long?,
    val ordinalUngrouped: Long?,
    val recipeId: String?,
    val subtitle: String?,
    val title: String?,
    val wgr: String?,
    val updatedAt: Long?,
    val id: String?,
)
