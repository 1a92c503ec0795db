/*
 * Holds an optional title, subtitle, recipe id and note.
 */
package com.zalrelio.shoppinglist.entities

data class NoneOfferData(
    val title: String?,
    val subtitle: String?,
    val recipeId: String?,
    val note: String?
)
