/*
 * Calls the marketplace API for trending search terms, returning a Result so that failures are
 * captured rather than thrown.
 */
package com.zalrelio.marketplace.search.network

import com.zalrelio.marketplace.network.service.MarketplaceApi

internal class TrendingSearchTermsFetcher(
    private val marketplaceApi: MarketplaceApi
) {

    suspend operator fun invoke() = runCatching {
        marketplaceApi.getTrendingSearchTerms()
    }
}
