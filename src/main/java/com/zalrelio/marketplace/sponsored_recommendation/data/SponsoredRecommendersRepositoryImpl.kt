/*
 * Loads sponsored recommendations for a product and publishes each stage through a state flow:
 * Loading first, then either Content holding the mapped recommendation or Error carrying the
 * failure cause.
 */
package com.zalrelio.marketplace.sponsored_recommendation.data

import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SponsoredRecommendersRepositoryImpl(
    private val recommendationMapper: RecommendationMapper,
    private val sponsoredRecommendersFetcher: SponsoredRecommendersFetcher
) : SponsoredRecommendersRepository {

    /**
     * Starts as Uninitialized, so collectors get a value before any fetch has run.
     */
    private val _recommendations =
        MutableStateFlow<RepositoryState<Recommendation>>(RepositoryState.Uninitialized())

    override suspend fun fetchRecommendations(productId: String) {
        _recommendations.emit(RepositoryState.Loading())
        // The fetcher already returns a Result, so this produces a nested Result, and the inner
        // one is unwrapped below.
        val response = runCatching { sponsoredRecommendersFetcher(productId = productId, limit = LIMIT) }

        // getOrThrow rethrows a fetch failure inside mapCatching, so API errors and mapping errors
        // both end up as a single failed Result.
        val recommendation = response.mapCatching {
            recommendationMapper.toRecommendation(
                recommendationResponse = it.getOrThrow(),
                listTitle = SPONSORED_LIST,
                adLabel = SPONSORED_LABEL,
                recommendationType = Recommendation.Type.SPONSORED
            )
        }

        recommendation.getOrNull()?.let {
            _recommendations.emit(RepositoryState.Content(it))
        }
        recommendation.exceptionOrNull()?.let {
            _recommendations.emit(RepositoryState.Error(null, cause = it))
        }
    }

    /**
     * Read-only view of the flow, so only this class can emit states.
     */
    override val recommendations: StateFlow<RepositoryState<Recommendation>>
        get() = _recommendations.asStateFlow()

    companion object {
        const val SPONSORED_LABEL = "Sponsored Product Ad"
        private const val SPONSORED_LIST = "More matching products"
        // Passed as the limit argument on every fetch call.
        private const val LIMIT = 14
    }
}
