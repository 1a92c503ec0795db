/*
 * Wraps the marketplace search endpoint as a callable object. Paging, sort and body pass through
 * unchanged, and anything the call throws comes back as a failed Result rather than propagating.
 */
package com.zalrelio.marketplace.search.network

import com.zalrelio.marketplace.network.service.MarketplaceApi

class SearchProductFetcher(
    private val marketplaceApi: MarketplaceApi,
) {
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        sortType: String,
        requestBody: SearchRequest,
    ): Result<SearchResponse> {
        return kotlin.runCatching {
            marketplaceApi.searchProducts(
                limit = limit,
                offset = offset,
                sortType = sortType,
                body = requestBody,
            )
        }
    }
}
