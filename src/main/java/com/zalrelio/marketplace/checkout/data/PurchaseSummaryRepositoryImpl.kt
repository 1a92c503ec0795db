/*
 * Holds the purchase summary as a state flow that starts in Loading and is updated by
 * fetchCheckouts. Each fetch requests the summary by transfer code, maps the response together
 * with the persisted zip code, and emits either Content or Error.
 */
package com.zalrelio.marketplace.checkout.data

import com.zalrelio.marketplace.checkout.domain.PurchaseSummary
import com.zalrelio.marketplace.checkout.domain.PurchaseSummaryRepository
import com.zalrelio.marketplace.checkout.network.PurchaseSummaryResponse
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class PurchaseSummaryRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val purchaseSummaryMapper: PurchaseSummaryMapper,
    private val zipCodePersister: ZipCodePersister
) : PurchaseSummaryRepository {

    private val _purchaseSummary: MutableStateFlow<RepositoryState<PurchaseSummary>> =
        MutableStateFlow(
            value = RepositoryState.Loading()
        )
    /**
     * Exposed read-only, and collectors get the latest state at once, so they see Loading until
     * the first fetch finishes.
     */
    override val purchaseSummary: Flow<RepositoryState<PurchaseSummary>> = _purchaseSummary

    override suspend fun fetchCheckouts(transferCode: String) {
        runCatching {
            marketplaceApi.getPurchaseSummary(transferCode = transferCode)
        }.map { response: PurchaseSummaryResponse ->
            purchaseSummaryMapper.toCheckout(
                purchaseSummaryResponse = response,
                zipCode = zipCodePersister.get()
            )
        }.onFailure {
            // On failure, the current state's content (if getContentOrNull yields any) is carried
            // into Error. A later failed fetch can then keep showing earlier data.
            _purchaseSummary.emit(
                value = RepositoryState.Error(
                    content = _purchaseSummary.value.getContentOrNull(),
                    error = it
                )
            )
        }.onSuccess {
            // StateFlow skips a value equal to the current one, so collectors are not notified
            // again by an identical summary.
            _purchaseSummary.emit(value = RepositoryState.Content(content = it))
        }
    }
}
