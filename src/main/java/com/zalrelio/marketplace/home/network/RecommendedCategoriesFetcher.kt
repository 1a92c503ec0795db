/*
 * Sends a category recommender request body to the marketplace API and returns the recommended
 * categories.
 */
package com.zalrelio.marketplace.home.network

import android.content.Context
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.rest.RestApiFactory_
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class RecommendedCategoriesFetcher(private val context: Context) {
    /**
     * The client is built again on every call, and any exception comes back as a failed Result
     * rather than being thrown.
     */
    open suspend operator fun invoke(body: CategoriesRecommenderRequestBody): Result<CategoriesRecommendationsResponse> =
        runCatching { RestApiFactory_.getInstance_(context).createClientApi(MarketplaceApi::class.java).getRecommendedCategories(body) }
}
