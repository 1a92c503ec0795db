package com.zalrelio.recipes.facade

import e.a.c.c_2

/**
 * Add and remove methods may throw c_2; itemAddedToList declares no such exception.
 */
interface ShoppingListItemProxyFacadeProvider {

    @Throws(c_2::class)
    fun addItemPostScan(itemName: String, subTitle: String, ingredientAmount: String, recipeId: String, klNr: String)

    @Throws(c_2::class)
    fun removeRecipeFromShoppingList(recipeName: String)

    fun itemAddedToList(recipeName: String): Boolean
}
