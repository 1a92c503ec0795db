package com.zalrelio.common.cbl.persistence.shoppingList

import android.content.Context

class ShoppingListModule {
    /**
     * Each provider returns the generated singleton for its bean, so repeated calls share one
     * instance.
     */
    fun provideShoppingItemCache(context: Context): ShoppingItemCache {
        return ShoppingItemCache_.getInstance_(context)
    }

    fun provideShoppingItemCblFetcher(context: Context): ShoppingItemCblFetcher {
        return ShoppingItemCblFetcher_.getInstance_(context)
    }

    fun provideShoppingListCblFetcher(context: Context): ShoppingListCblFetcher {
        return ShoppingListCblFetcher_.getInstance_(context)
    }
}
