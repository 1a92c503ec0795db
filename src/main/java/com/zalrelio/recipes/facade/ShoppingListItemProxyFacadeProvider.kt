package com.zalrelio.recipes.facade

import com.schwarz.crystalapi.PersistenceException

/**
 * Add and remove methods may throw PersistenceException; itemAddedToList declares no such exception.
 */
interface ShoppingListItemProxyFacadeProvider {

    @Throws(PersistenceException::class)
    fun addItemPostScan(itemName: String, subTitle: String, ingredientAmount: String, recipeId: String, klNr: String)

    @Throws(PersistenceException::class)
    fun removeRecipeFromShoppingList(recipeName: String)

    fun itemAddedToList(recipeName: String): Boolean
}
