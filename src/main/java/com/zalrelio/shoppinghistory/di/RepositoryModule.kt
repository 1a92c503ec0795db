package com.zalrelio.shoppinghistory.di

import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryService
import com.zalrelio.shoppinghistory.business.summary.local.PurchaseSummaryLocalSource
import com.zalrelio.shoppinghistory.business.summary.local.ShoppingHistorySharedPrefsProvider

class RepositoryModule {

    /**
     * Bound to the LocalSource interface, so the repository never depends on the
     * shared-preferences class directly.
     */
    fun providePurchaseSummaryLocalSource(
        sharedPrefsProvider: ShoppingHistorySharedPrefsProvider
    ): PurchaseSummaryRepository.LocalSource = PurchaseSummaryLocalSource(sharedPrefsProvider)

    /**
     * The repository combines cached local state with the remote service.
     */
    fun providePurchaseSummaryRepository(
        localSource: PurchaseSummaryRepository.LocalSource,
        purchaseSummaryService: PurchaseSummaryService
    ): PurchaseSummaryRepository = PurchaseSummaryRepository(localSource, purchaseSummaryService)
}
