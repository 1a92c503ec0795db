/*
 * Turns a recommendations request into one suspend call: each call builds a new
 * RecommendationsFetcher from the held Context plus the given label and amount, then awaits
 * fetchAsync.
 */
package com.zalrelio.marketplace.network.provider

import android.content.Context
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse
import com.zalrelio.marketplace.recommendation.network.RecommendationsFetcher
import com.zalrelio.network.fetchAsync
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class ProductRecommendationsService(private val context: Context) {

    /**
     * The return type is inferred from fetchAsync.
     */
    suspend fun fetchRecommendations(
        scLabelName: String,
        amount: Int,
    ) = RecommendationsFetcher(
        amount = amount,
        scLabelName = scLabelName,
        context = context
    ).fetchAsync<RecommendationListResponse>()

}
