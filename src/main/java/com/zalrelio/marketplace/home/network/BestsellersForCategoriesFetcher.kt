/*
 * Fetches bestseller recommendations for a list of category ids through the marketplace REST
 * client.
 */
package com.zalrelio.marketplace.home.network

import android.content.Context
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.rest.RestApiFactory_

class BestsellersForCategoriesFetcher(private val context: Context) {
    /**
     * runCatching turns any exception from building the client or from the call into a failed
     * Result.
     */
    suspend operator fun invoke(categoryIds: List<Int>): Result<BestSellersRecommendationsResponse> =
        runCatching { RestApiFactory_.getInstance_(context).createClientApi(MarketplaceApi::class.java).getBestsellers(categoryIds) }
}
