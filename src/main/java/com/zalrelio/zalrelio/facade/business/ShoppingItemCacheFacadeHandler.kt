/*
 * Registers a callback on the shared facade that switches the active shopping list by persisting
 * its id and clearing cached items.
 */
package com.zalrelio.zalrelio.facade.business

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_
import com.zalrelio.zalrelio.facade.BaseFacade
import zalrelio.com.business.businessservicehelper.ShoppingListCallback

@Suppress("Since15")
class ShoppingItemCacheFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        businessFacade.setShoppingListCallback(object: ShoppingListCallback {
            override fun setShoppingList(id: String) {
                SettingsPersister_.getInstance_(context).shoppingListId = id
                // The new id is persisted first, and then the item cache is invalidated so that
                // items cached under the previous list are dropped.
                ShoppingItemCache_.getInstance_(context).invalidateCache()
            }
        })
    }
}
