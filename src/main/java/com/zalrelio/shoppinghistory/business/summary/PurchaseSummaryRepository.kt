/*
 * Keeps the latest purchase summary fetch in a state flow and compares it with a per-country
 * dismissed transaction id held by a local source. getPurchaseSummary fetches and emits a new
 * cache entry, and observers read it through the read-only flow. hasNewPurchaseSummary then says
 * whether the cached transaction differs from the dismissed one, so a fetch must come first.
 */
package com.zalrelio.shoppinghistory.business.summary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PurchaseSummaryRepository(
    private val localSource: LocalSource,
    private val purchaseSummaryService: PurchaseSummaryService
) {

    interface LocalSource {
        fun getLatestDismissedTransactionId(countryCode: String): String?
        fun setLatestDismissedTransactionId(transactionId: String, countryCode: String)
    }

    private val _purchaseSummaryCache = MutableStateFlow<PurchaseSummaryResponseCache?>(null)

    /**
     * Each call replaces the cached entry, so the flow holds only the last fetch, stamped with the
     * current time in milliseconds.
     */
    suspend fun getPurchaseSummary(cidaasId: String, country: String) {
        // Any failure is cached as an entry without a summary
        val purchaseSummary: Result<PurchaseSummaryResponse> = runCatching {
            purchaseSummaryService.getPurchaseSummary(cidaasId, country).getOrThrow()
        }

        _purchaseSummaryCache.emit(
            PurchaseSummaryResponseCache(
                cacheTimestamp = System.currentTimeMillis(),
                country = country,
                cidaasId = cidaasId,
                purchaseSummary = purchaseSummary.getOrNull()
            )
        )
    }

    fun getPurchaseSummaryCache(): StateFlow<PurchaseSummaryResponseCache?> = _purchaseSummaryCache.asStateFlow()

    fun getLatestDismissedTransactionId(countryCode: String?): String? =
        countryCode?.let { localSource.getLatestDismissedTransactionId(it) }

    fun setLatestDismissedTransactionId(transactionId: String, countryCode: String) =
        localSource.setLatestDismissedTransactionId(transactionId, countryCode)

    fun hasNewPurchaseSummary(countryCode: String?): Boolean {
        if (countryCode == null) return false
        // Returns false when nothing was fetched or the last fetch failed; a cached "T2" against a
        // dismissed "T1", or none, yields true.
        val transactionId = _purchaseSummaryCache.value?.purchaseSummary?.transactionId ?: return false
        return getLatestDismissedTransactionId(countryCode) != transactionId
    }
}
