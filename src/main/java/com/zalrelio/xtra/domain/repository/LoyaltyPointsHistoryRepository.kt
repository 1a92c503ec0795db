/*
 * Contract for the loyalty points total, held as a state, and for its history, served either as a
 * paging stream or one page at a time.
 */
package com.zalrelio.xtra.domain.repository

import androidx.paging.PagingData
import com.zalrelio.xtra.data.paging.LoyaltyHistoryPagingData
import com.zalrelio.xtra.domain.model.LoyaltyHistory
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The customer's loyalty points and their paged history, as LoyaltyPointsHistoryRepositoryImpl serves them. */
interface LoyaltyPointsHistoryRepository {
    /**
     * A StateFlow always holds a value, so readers get the latest points without waiting.
     */
    val loyaltyPoints: StateFlow<LoyaltyPointsHistory>

    fun getLoyaltyHistoryStream(): Flow<PagingData<LoyaltyHistory>>

    /**
     * Loads the history page with the given number.
     */
    suspend fun getLoyaltyPointsData(page: Int): LoyaltyHistoryPagingData
}
