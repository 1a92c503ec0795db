/*
 * Looks up a single shopping list item by its id by delegating straight to the injected
 * repository.
 */
package com.zalrelio.zalrelio.shoppinglist.usecases

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import javax.inject.Inject

class GetShoppingListItemV2UseCase @Inject constructor(private val itemV2Repository: ShoppingListItemV2Repository) {

    /**
     * Returns whatever the repository yields, including null.
     */
    suspend operator fun invoke(itemId: String): ShoppingListItemV2? {
        return itemV2Repository.getShoppingListItemById(itemId)
    }
}
