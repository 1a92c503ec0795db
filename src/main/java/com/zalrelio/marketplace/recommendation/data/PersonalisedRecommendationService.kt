/*
 * Fetches personalised recommendations for a list of product ids. Each call builds a new fetcher
 * for those ids and runs its call through the shared REST caller, which maps the raw response into
 * a RecommendationListResponse returned inside a Result.
 */
package com.zalrelio.marketplace.recommendation.data

import android.content.Context

import com.zalrelio.marketplace.recommendation.network.PersonalisedRecommendationsFetcher
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_

import org.androidannotations.api.KotlinOpen

@KotlinOpen
class PersonalisedRecommendationService(
    val context: Context
) {

    /**
     * This is an operator, so callers write service(ids). Nothing is cached, so repeated calls
     * with the same ids each build and run a new fetcher.
     */
    open suspend operator fun invoke(productIds: List<String>): Result<RecommendationListResponse> {
        val fetcher = PersonalisedRecommendationsFetcher(productIds, context)
        return RestCaller_.getInstance_(fetcher.context.applicationContext).callApi(
            caller = fetcher.derivedCall(),
            mapping = {
                // true when the expected response type is a list
                fetcher.mapTo(
                    RecommendationListResponse::class == List::class ||
                        RecommendationListResponse::class.java.isAssignableFrom(List::class.java),
                    it
                )
            },
        )
    }
}
