/*
 * Passes the repository's local-source calls straight through to
 * ShoppingHistorySharedPrefsProvider, which stores the latest dismissed transaction id under a
 * separate key for each country.
 */
package com.zalrelio.shoppinghistory.business.summary.local

import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository

/**
 * Adapts ShoppingHistorySharedPrefsProvider to PurchaseSummaryRepository.LocalSource.
 */
class PurchaseSummaryLocalSource(private val sharedPrefsProvider: ShoppingHistorySharedPrefsProvider) :
    PurchaseSummaryRepository.LocalSource {

    override fun getLatestDismissedTransactionId(countryCode: String) =
        sharedPrefsProvider.getLatestDismissedTransactionId(countryCode)

    /**
     * The provider writes with apply(), so the new value can be read at once but may not be on
     * disk when this returns.
     */
    override fun setLatestDismissedTransactionId(transactionId: String, countryCode: String) =
        sharedPrefsProvider.saveLatestDismissedTransactionId(transactionId, countryCode)
}
