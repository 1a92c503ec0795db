/*
 * Returns the repository's purchase summary flow as a plain function. Calling it starts no fetch,
 * so the state changes only when FetchPurchaseSummaryUseCase runs.
 */
package com.zalrelio.marketplace.checkout.domain

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

class GetPurchaseSummaryUseCase(
    private val purchaseSummaryRepository: PurchaseSummaryRepository
) : () -> Flow<RepositoryState<PurchaseSummary>> {
    override operator fun invoke(): Flow<RepositoryState<PurchaseSummary>> =
        purchaseSummaryRepository.purchaseSummary
}
