/*
 * Hilt module that makes the shopping list cache and the two fetchers injectable singleton-wide.
 * Each instance is obtained from the type's underscore-suffixed getInstance_ with the application
 * context. No instance is constructed directly here.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ShoppingListModule {
    @Provides
    fun provideShoppingItemCache(@ApplicationContext context: Context): ShoppingItemCache {
        return ShoppingItemCache_.getInstance_(context)
    }

    @Provides
    fun provideShoppingItemCblFetcher(@ApplicationContext context: Context): ShoppingItemCblFetcher {
        return ShoppingItemCblFetcher_.getInstance_(context)
    }

    @Provides
    fun provideShoppingListCblFetcher(@ApplicationContext context: Context): ShoppingListCblFetcher {
        return ShoppingListCblFetcher_.getInstance_(context)
    }
}
