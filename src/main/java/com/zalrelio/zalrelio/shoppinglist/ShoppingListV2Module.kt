/*
 * Sets up the shopping list feature's app-wide dependencies: two repositories, an analytics helper
 * and a local category fetcher. The item repository is built from two fetchers and the IO
 * dispatcher. The list repository takes that item repository as a parameter, so Dagger builds the
 * item repository first. Because both are @Singleton, the list repository and every other consumer
 * share one item repository instance. The two helpers come from getInstance_ on their
 * underscore-suffixed classes, using the application context.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.content.Context

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil_
import com.zalrelio.zalrelio.shoppinglist.fetcher.SLCategoryLocalFetcher
import com.zalrelio.zalrelio.shoppinglist.fetcher.SLCategoryLocalFetcher_
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ShoppingListV2Module {

    @Provides
    @Singleton
    fun provideShoppingListItemV2Repository(
        singleItemCblFetcher: ShoppingListSingleItemV2CblFetcher,
        itemListCblFetcher: ShoppingListAllItemsV2CblFetcher,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) = ShoppingListItemV2Repository(
        singleItemCblFetcher = singleItemCblFetcher,
        itemListCblFetcher = itemListCblFetcher,
        dispatcher = dispatcher
    )

    /**
     * Arguments are passed by position, so their order must match the repository constructor's
     * parameter order; swapping two same-typed entries would not fail to compile.
     */
    @Provides
    @Singleton
    fun provideShoppingListV2Repository(
        allShoppingListsV2CblFetcher: AllShoppingListsV2CblFetcher,
        singleShoppingListV2CblFetcher: SingleShoppingListV2CblFetcher,
        itemsRepository: ShoppingListItemV2Repository,
        settingsPersister: SettingsPersister,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) = ShoppingListV2Repository(
        allShoppingListsV2CblFetcher,
        singleShoppingListV2CblFetcher,
        itemsRepository,
        settingsPersister,
        dispatcher
    )

    /**
     * This binding has no scope, so Hilt calls it on every injection; any sharing of one instance
     * depends on getInstance_.
     */
    @Provides
    fun provideShoppingListAnalyticsUtil(
        @ApplicationContext context: Context
    ): ShoppingListAnalyticsUtil = ShoppingListAnalyticsUtil_.getInstance_(context)

    /**
     * Like the analytics binding, this is unscoped and relies on getInstance_ with the application
     * context.
     */
    @Provides
    fun provideSLCategoryLocalFetcher(
        @ApplicationContext context: Context
    ): SLCategoryLocalFetcher = SLCategoryLocalFetcher_.getInstance_(context)

}
