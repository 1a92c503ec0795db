/*
 * Joins the regular and sponsored recommendation streams, each merged with the wishlist, into a
 * two-element list. Nothing is emitted until both streams have emitted. After that, any emission
 * from either stream produces a new list.
 */
package com.zalrelio.marketplace.recommendation.usecase

import com.zalrelio.marketplace.recommendation.data.RecommendationsRepository
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class GetProductRecommendationsUseCase(
    private val recommendationsRepository: RecommendationsRepository,
    private val sponsoredRecommendersRepository: SponsoredRecommendersRepository,
    private val combineRecommendationsWithWishlistUseCase: CombineRecommendationsWithWishlistUseCase
) {
    /**
     * Callers read by position: index 0 is the regular state and index 1 is the sponsored state.
     */
    operator fun invoke(): Flow<List<RepositoryState<Recommendation>>> =
        combine(
            combineRecommendationsWithWishlistUseCase(recommendationsRepository.getRecommendations()),
            combineRecommendationsWithWishlistUseCase(sponsoredRecommendersRepository.getRecommendations()),
        ) { recommendations, sponsoredRecommendations ->
            listOf(
                recommendations,
                sponsoredRecommendations,
            )
        }
}
