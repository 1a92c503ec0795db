/*
 * Declares a repository contract for bestseller recommendations, where callers refresh categories
 * from customer history events and observe the outcome as a state flow.
 */
package com.zalrelio.marketplace.home.model

import android.content.res.Resources
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface BestsellersRepository {
    /**
     * Callers that omit shouldReturnMock must pass countryCode by name, because it follows the
     * defaulted parameter.
     */
    suspend fun updateBestsellerCategories(customerHistoryEvents: List<CustomerHistoryEvent>, resources: Resources, shouldReturnMock: Boolean = false, countryCode: CountryCode)
    val bestsellerCategories: StateFlow<RepositoryState<Pair<List<Recommendation>, Boolean>>>
    suspend fun getBestSellerProducts(): Result<Recommendation>
    suspend fun getNextPage()
}
