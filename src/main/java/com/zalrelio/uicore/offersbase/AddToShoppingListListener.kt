/*
 * Callback contract the add-to-list handler drives after its animation: updateListData first, then
 * one of the add or remove calls, with the cache facade passed through possibly null.
 */
package com.zalrelio.uicore.offersbase

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.servicelocator.ShoppingItemCacheFacade
import zalrelio.com.coachbasebinderapi.CoachBinderException

/**
 * Listener that adds offer products to and removes them from the shopping list
 */
interface AddToShoppingListListener {

    fun updateListData(isUnchecked: Boolean)

    /**
     * The handler catches this exception from addItemToList and only logs it.
     */
    @Throws(CoachBinderException::class)
    fun addItemToList(
        shoppingItemCacheFacade: ShoppingItemCacheFacade?,
        product: Product,
        pageType: String?,
        offerCycleType: String?,
        offerCollection: String?
    )

    fun removeItemFromList(
        shoppingItemCacheFacade: ShoppingItemCacheFacade?,
        klNr: String,
        pageType: String?,
        offerCycleType: String?,
        offerCollection: String?
    )
}

private val TAG = AddToShoppingListListener::class.java.simpleName
