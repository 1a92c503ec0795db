package com.zalrelio.marketplace.checkout.domain

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

/**
 * fetchCheckouts returns nothing itself; its result is observed through the flow from
 * getPurchaseSummary.
 */
interface PurchaseSummaryRepository {
    /**
     * Fetch purchase summary for the given transfer code.
     */
    suspend fun fetchCheckouts(transferCode: String)

    /**
     * Returns the purchase summary.
     */
    val purchaseSummary: Flow<RepositoryState<PurchaseSummary>>
}
