/*
 * Turns the cached purchase summary into UI states and hands each one to the caller's callback.
 * Every emission of the repository's cache flow becomes Success only when a summary is present and
 * its transaction id differs from the id last dismissed for the home store country. In every other
 * case the callback gets NoData. The id it compares against is the one
 * SaveLatestDismissedPurchaseSummaryIdUseCase stores. Amounts arrive in cents and are formatted by
 * the price mapper. The currency symbol and the savings threshold come from the home store's
 * country config.
 */
package com.zalrelio.shoppinghistory.business.summary.usecase

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository
import com.zalrelio.shoppinghistory.ui.summary.PurchaseSummaryState
import com.zalrelio.util.DateUtil
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class GetPurchaseSummaryUseCase @Inject constructor(
    private val purchaseSummaryRepository: PurchaseSummaryRepository,
    private val countryConfigManagerFacade: CoreFacade,
    private val priceMapper: PriceMapper
) {
    /**
     * Suspends for as long as the cache flow is collected. collectLatest cancels the block still
     * running for an older value when a new one arrives, so a slow onResult can be skipped for
     * stale summaries.
     */
    suspend operator fun invoke(onResult: suspend (PurchaseSummaryState) -> Unit) {
        purchaseSummaryRepository.getPurchaseSummaryCache().collectLatest {
            if (it?.purchaseSummary != null) {
                val purchaseSummary = it.purchaseSummary
                // A summary the user dismissed stays hidden until a summary with a different
                // transaction id is cached.
                if (purchaseSummaryRepository.getLatestDismissedTransactionId(StoreDataCacheProxy.homeStoreCountryCode) != purchaseSummary.transactionId) {
                    val transactionDate = DateUtil.parseZonedDateStringToLocalDateString(purchaseSummary.transactionTimestamp)
                    PurchaseSummaryState.Success(
                        transactionId = purchaseSummary.transactionId,
                        totalAmount = formatPrice(purchaseSummary.totalAmount),
                        pointsGenerated = purchaseSummary.pointsGenerated,
                        totalSavings = formatPrice(purchaseSummary.totalSavings),
                        showSavings = shouldShowSavings(purchaseSummary.totalSavings),
                        currencyCode = getCurrencySymbol(),
                        timestamp = transactionDate
                    ).let { state -> onResult(state) }
                } else {
                    PurchaseSummaryState.NoData.let { state -> onResult(state) }
                }
            } else {
                PurchaseSummaryState.NoData.let { state -> onResult(state) }
            }
        }
    }

    private fun getCurrencySymbol(): String {
        // Falls back to an empty symbol when the facade or the home store config is missing.
        return countryConfigManagerFacade.countryConfigManagerFacade?.countryConfigForHomeStore?.currencySymbol ?: ""
    }

    private fun shouldShowSavings(savings: Int): Boolean {
        // With a minTotalSavings of 500, savings of 499 give false and 500 give true. When the
        // config is missing the threshold is 0, so any non-negative savings show.
        return savings >= (countryConfigManagerFacade.countryConfigManagerFacade?.countryConfigForHomeStore?.purchaseConfig?.minTotalSavings
            ?: 0)
    }

    // Amounts are given in cents.
    private fun formatPrice(priceInCents: Int): String {
        // For example, 1234 cents becomes 12.34F before it reaches the mapper.
        return priceMapper.toRawFormattedText(priceInCents.toFloat() / 100F)
    }
}
