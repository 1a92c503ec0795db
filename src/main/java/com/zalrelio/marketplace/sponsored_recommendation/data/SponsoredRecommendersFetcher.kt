/*
 * Calls the marketplace API for sponsored recommendations and returns any thrown exception as a
 * failed Result instead of letting it propagate.
 */
package com.zalrelio.marketplace.sponsored_recommendation.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse

class SponsoredRecommendersFetcher(private val marketplaceApi: MarketplaceApi) {
    suspend operator fun invoke(productId: String, limit: Int): Result<RecommendationListResponse> = runCatching {
        marketplaceApi.getSponsoredRecommenders(productId, limit)
    }
}
