/*
 * Contract for starting a sponsored recommendation load for a product and observing its state:
 * callers fetch, then collect the flow.
 */
package com.zalrelio.marketplace.sponsored_recommendation.domain

import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface SponsoredRecommendersRepository {
    suspend fun fetchRecommendations(productId: String)

    val recommendations: StateFlow<RepositoryState<Recommendation>>
}
