/*
 * Supplies shopping-list dependencies to the app-wide Hilt singleton component. Two providers
 * build the same AddToSLHandlerV2AnimatorView from repositories, settings, analytics, the IO
 * dispatcher and the application context, and expose it under two different types. Four providers
 * hand out fetchers by calling getInstance_ on the underscore-suffixed class with the application
 * context. The sync provider builds ShoppingListV2SingleSync, and Hilt resolves that object before
 * building the invitation worker that depends on it. No provider carries a scope annotation, so
 * Hilt calls the provider again for each injection.
 */
package com.zalrelio.shoppinglist.api

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher_
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher_
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher_
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.sync.ShoppingListV2InvitationWorker
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync
import com.zalrelio.shoppinglist.utils.AddToSLHandlerV2AnimatorView
import com.zalrelio.ui.facade.AddToShoppingListHandlerV2Impl
import com.zalrelio.util.flow.IoDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class SLModule {

    /**
     * The return type is inferred, so this binds only the concrete AddToSLHandlerV2AnimatorView
     * type and not any supertype.
     */
    @Provides
    fun provideAddToSLHandlerV2AnimatorView(
        shoppingListV2Repository: ShoppingListV2Repository,
        shoppingListItemV2Repository: ShoppingListItemV2Repository,
        settingsPersister: SettingsPersister,
        shoppingListAnalyticsUtil: ShoppingListAnalyticsUtil,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context
    ) = AddToSLHandlerV2AnimatorView(
        shoppingListV2Repository,
        shoppingListItemV2Repository,
        settingsPersister,
        shoppingListAnalyticsUtil,
        dispatcher,
        context
    )

    /**
     * Constructs the same class as the provider above but declares AddToShoppingListHandlerV2Impl
     * as the return type, so code that asks for that type receives it. This compiles only because
     * AddToSLHandlerV2AnimatorView is assignable to that type. Each call creates a new object, so
     * the two bindings do not share an instance.
     */
    @Provides
    fun provideAddToShoppingListHandlerV2Impl(
        shoppingListV2Repository: ShoppingListV2Repository,
        shoppingListItemV2Repository: ShoppingListItemV2Repository,
        settingsPersister: SettingsPersister,
        shoppingListAnalyticsUtil: ShoppingListAnalyticsUtil,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context
    ): AddToShoppingListHandlerV2Impl = AddToSLHandlerV2AnimatorView(
        shoppingListV2Repository,
        shoppingListItemV2Repository,
        settingsPersister,
        shoppingListAnalyticsUtil,
        dispatcher,
        context
    )

    /**
     * The next three providers follow the same pattern. Each returns whatever getInstance_ gives
     * back for the application context, so any sharing of fetcher instances is decided there
     * rather than by Hilt.
     */
    @Provides
    fun provideAllShoppingListsCblFetcher(@ApplicationContext context: Context): AllShoppingListsV2CblFetcher {
        return AllShoppingListsV2CblFetcher_.getInstance_(context)
    }

    @Provides
    fun provideShoppingListAllItemsFetcher(@ApplicationContext context: Context): ShoppingListAllItemsV2CblFetcher {
        return ShoppingListAllItemsV2CblFetcher_.getInstance_(context)
    }

    @Provides
    fun provideShoppingListSingleItemV2CblFetcher(@ApplicationContext context: Context): ShoppingListSingleItemV2CblFetcher {
        return ShoppingListSingleItemV2CblFetcher_.getInstance_(context)
    }

    @Provides
    fun provideSingleShoppingListV2CblFetcher(@ApplicationContext context: Context): SingleShoppingListV2CblFetcher {
        return SingleShoppingListV2CblFetcher_.getInstance_(context)
    }

    /**
     * Hilt obtains the ShoppingListV2SingleSync argument from provideSingleShoppingListV2Sync
     * below. The constructor takes its arguments in the order context, repository, sync.
     */
    @Provides
    fun provideSingleShoppingListV2InvitationWorker(
        @ApplicationContext context: Context,
        shoppingListV2Repository: ShoppingListV2Repository,
        shoppingListV2SingleSync: ShoppingListV2SingleSync,
    ): ShoppingListV2InvitationWorker {
        return ShoppingListV2InvitationWorker(context, shoppingListV2Repository, shoppingListV2SingleSync)
    }

    /**
     * Builds the sync object from the list and item repositories. The invitation worker above
     * receives this same kind of object.
     */
    @Provides
    fun provideSingleShoppingListV2Sync(
        @ApplicationContext context: Context,
        shoppingListV2Repository: ShoppingListV2Repository,
        shoppingListV2ItemV2Repository: ShoppingListItemV2Repository,
    ): ShoppingListV2SingleSync {
        return ShoppingListV2SingleSync(context, shoppingListV2Repository, shoppingListV2ItemV2Repository)
    }
}
