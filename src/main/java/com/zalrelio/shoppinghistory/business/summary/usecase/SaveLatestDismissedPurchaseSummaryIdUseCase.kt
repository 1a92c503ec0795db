/*
 * Stores the dismissed purchase summary's transaction id per home store country, which is the id
 * GetPurchaseSummaryUseCase compares against.
 */
package com.zalrelio.shoppinghistory.business.summary.usecase

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository
import javax.inject.Inject

class SaveLatestDismissedPurchaseSummaryIdUseCase @Inject constructor(
    private val purchaseSummaryRepository: PurchaseSummaryRepository
) {
    operator fun invoke(transactionId: String) {
        // With no home store country code, nothing is stored and the call does nothing.
        StoreDataCacheProxy.homeStoreCountryCode?.let { countryCode ->
            purchaseSummaryRepository.setLatestDismissedTransactionId(transactionId, countryCode)
        }
    }
}
