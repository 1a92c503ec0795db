/*
 * Starts the regular and then the sponsored recommendation fetch for one product. The second fetch
 * starts only after the first suspend call returns, and it is skipped if the first throws.
 */
package com.zalrelio.marketplace.recommendation.usecase

import com.zalrelio.marketplace.recommendation.data.RecommendationsRepository
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository

internal class FetchProductRecommendationsUseCase(
    private val recommendationsRepository: RecommendationsRepository,
    private val sponsoredRecommendersRepository: SponsoredRecommendersRepository,
) {
    suspend operator fun invoke(productId: String) {
        recommendationsRepository.fetchRecommendations(productId)
        sponsoredRecommendersRepository.fetchRecommendations(productId)
    }
}
