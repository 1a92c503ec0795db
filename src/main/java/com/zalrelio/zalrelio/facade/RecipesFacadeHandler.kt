/*
 * Connects the recipes facade to the shopping list by installing an anonymous proxy at
 * construction. Each proxy method looks up the ShoppingListManager for the delegated context and
 * forwards to it, so recipes can add scanned items, check whether a recipe is on the list, and
 * remove it.
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.recipes.facade.ShoppingListItemProxyFacadeProvider
import shared.core.business.shoppinglist.manager.ShoppingListManager
import shared.core.database.CblException

class RecipesFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        recipesFacade.shoppingListItemProxy = object : ShoppingListItemProxyFacadeProvider {
            // CblException from the manager is not caught here and reaches the recipes-side
            // caller.
            @Throws(CblException::class)
            override fun addItemPostScan(itemName: String, subTitle: String, ingredientAmount: String, recipeId: String, klNr: String) {
                ShoppingListManager.getInstance(context).addItem(itemName, subTitle, ingredientAmount, recipeId, klNr)
            }

            override fun itemAddedToList(recipeName: String): Boolean = ShoppingListManager.getInstance(context).isRecipeAdded(recipeName)

            @Throws(CblException::class)
            override fun removeRecipeFromShoppingList(recipeName: String) {
                ShoppingListManager.getInstance(context).removeRecipe(recipeName)
            }
        }
    }
}
