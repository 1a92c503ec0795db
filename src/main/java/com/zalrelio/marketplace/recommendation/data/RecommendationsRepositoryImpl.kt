/*
 * Holds recommendation state in a StateFlow that starts Uninitialized. Each fetch sets it to
 * Loading and then to Content with the mapped result, or to Error. Failures from either the
 * fetcher or the mapper end in Error, except coroutine cancellation, which is rethrown.
 */
package com.zalrelio.marketplace.recommendation.data

import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.network.RecommendationsFetcher
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.cancellation.CancellationException

class RecommendationsRepositoryImpl(
    private val recommendationsFetcher: RecommendationsFetcher,
    private val recommendationMapper: RecommendationMapper
) : RecommendationsRepository {
    private val _recommendations: MutableStateFlow<RepositoryState<Recommendation>> =
        MutableStateFlow(RepositoryState.Uninitialized())
    /**
     * Read-only view of the mutable flow, so only this class can emit new states.
     */
    override val recommendations: StateFlow<RepositoryState<Recommendation>>
        get() = _recommendations.asStateFlow()

    override suspend fun fetchRecommendations(productId: String) {
        // Emitted before the request starts, so observers see Loading even when the fetch fails at
        // once.
        _recommendations.emit(RepositoryState.Loading())
        // runCatching also catches CancellationException, so onFailure rethrows it to let
        // cancellation propagate; any other error becomes Error with no data.
        runCatching {
            // Passes LIMIT 14 to the fetcher; getOrThrow turns a failed result into an exception
            // caught by runCatching.
            val recommendationList = recommendationsFetcher(productId, LIMIT).getOrThrow()
            // The list name, label and PRODUCT type are fixed, so every result from this
            // repository is tagged as similar products.
            recommendationMapper.toRecommendation(
                recommendationList,
                SIMILAR_RECOMMENDER_LIST,
                SIMILAR_RECOMMENDER_LABEL,
                Recommendation.Type.PRODUCT
            )
        }.fold(
            onSuccess = { _recommendations.emit(RepositoryState.Content(it)) },
            onFailure = {
                if (it is CancellationException) throw it
                _recommendations.emit(RepositoryState.Error(null, it))
            }
        )
    }

    companion object {
        private const val SIMILAR_RECOMMENDER_LIST = "similar"
        private const val SIMILAR_RECOMMENDER_LABEL = "Similar products"
        private const val LIMIT = 14
    }
}
