/*
 * Provides the bestseller recommendation group as a Flow of RecommendationGroupState, and is
 * called like a function with no arguments. It adds no logic of its own. It passes
 * GetRecommendationGroupUseCase the bestseller loader, header and title string resources, the
 * BESTSELLER type and HeaderType.ALL.
 */
package com.zalrelio.marketplace.recommendation.domain

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.HeaderType
import com.zalrelio.marketplace.recommendation.ui.RecommendationGroupState

import kotlinx.coroutines.flow.Flow

class GetBestsellerProductsUseCase(
    private val bestsellersRepository: BestsellersRepository,
    private val getRecommendationGroupUseCase: GetRecommendationGroupUseCase
) : () -> Flow<RecommendationGroupState> {

    override fun invoke(): Flow<RecommendationGroupState> {
        // The repository method is passed as a function reference, not as its result, so the
        // loading call happens inside getRecommendationGroupUseCase.
        return getRecommendationGroupUseCase(
            bestsellersRepository::getBestSellerProducts,
            R.string.mp_teaser_header,
            R.string.mp_teaser_bestseller_title,
            Recommendation.Type.BESTSELLER,
            HeaderType.ALL
        )
    }
}
