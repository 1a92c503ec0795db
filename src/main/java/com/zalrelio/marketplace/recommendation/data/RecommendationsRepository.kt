/*
 * Exposes recommendations as observable repository state, with a suspend call that reloads that
 * state for one product.
 */
package com.zalrelio.marketplace.recommendation.data

import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface RecommendationsRepository {
    val recommendations: StateFlow<RepositoryState<Recommendation>>

    suspend fun fetchRecommendations(productId: String)
}
