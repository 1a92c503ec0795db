/*
 * Turns a list of product ids into a suspended network request for recommendations based on the
 * products last seen.
 */
package com.zalrelio.marketplace.recommendation.data

import android.content.Context
import com.zalrelio.marketplace.recommendation.network.LastSeenRecommendationsFetcher
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import org.androidannotations.api.KotlinOpen

@KotlinOpen
internal class LastSeenRecommendationsService
internal constructor(val context: Context) {
    // Each call builds a new fetcher, and nothing is cached between calls.
    suspend operator fun invoke(productIds: List<String>): Result<RecommendationListResponse> {
        return LastSeenRecommendationsFetcher(productIds, context).fetchAsync<RecommendationListResponse>()
    }
}
