package com.zalrelio.marketplace.recommendation.network

import com.zalrelio.marketplace.network.service.MarketplaceApi
import kotlin.coroutines.cancellation.CancellationException

class RecommendationsFetcher(private val marketplaceApi: MarketplaceApi) {

    suspend operator fun invoke(productId: String, limit: Int): Result<RecommendationListResponse> {
        // runCatching turns any thrown exception into a failed Result, except coroutine
        // cancellation, which is rethrown; otherwise callers get no exception and must check the Result.
        return runCatching {
            marketplaceApi.getSimilarProductRecommenders(productId, limit)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
