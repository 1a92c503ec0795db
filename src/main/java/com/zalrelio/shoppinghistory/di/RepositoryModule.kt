/*
 * Hilt bindings in the singleton component that build the purchase summary stack. They provide a
 * local source built on the shopping history shared preferences provider, a repository that
 * combines that source with PurchaseSummaryService, and a sync service built from the repository
 * and account data. Each provider feeds the next through its parameters.
 */
package com.zalrelio.shoppinghistory.di

import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryService
import com.zalrelio.shoppinghistory.business.summary.sync.PurchaseSummarySyncService
import com.zalrelio.common.account.AccountData
import com.zalrelio.shoppinghistory.business.summary.local.PurchaseSummaryLocalSource
import com.zalrelio.shoppinghistory.business.summary.local.ShoppingHistorySharedPrefsProvider
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * Binds the repository's LocalSource interface to the shared-preferences implementation, which
     * the repository provider below receives as its parameter.
     */
    @Provides
    fun providePurchaseSummaryLocalSource(
        sharedPrefsProvider: ShoppingHistorySharedPrefsProvider
    ): PurchaseSummaryRepository.LocalSource = PurchaseSummaryLocalSource(sharedPrefsProvider)

    /**
     * The provider has no scope annotation, so Dagger builds a new repository for each request.
     */
    @Provides
    fun providePurchaseSummaryRepository(
        localSource: PurchaseSummaryRepository.LocalSource,
        purchaseSummaryService: PurchaseSummaryService
    ): PurchaseSummaryRepository = PurchaseSummaryRepository(localSource, purchaseSummaryService)

    /**
     * The sync service the Application adds to the SyncManager, on its default condition (always).
     */
    @Provides
    fun providePurchaseSummarySyncService(
        purchaseSummaryRepository: PurchaseSummaryRepository,
        accountData: AccountData
    ): PurchaseSummarySyncService = PurchaseSummarySyncService(purchaseSummaryRepository, accountData)
}
