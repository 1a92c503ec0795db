/*
 * Runs one paged product search per call by building a fresh fetcher from the paging values, query
 * and request body. The result comes back wrapped in the network Result type.
 */
package com.zalrelio.marketplace.search.data

import android.content.Context
import com.zalrelio.marketplace.search.network.SearchProductFetcher
import com.zalrelio.marketplace.search.network.SearchProductOfferList
import com.zalrelio.marketplace.search.network.SearchProductOffersRequestBody
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class SearchProductService(val context: Context) {

    /**
     * Nothing is reused between calls, so each search is independent.
     */
    open suspend fun search(requestBody: SearchProductOffersRequestBody, limit: Int, offset: Int, query: String): Result<SearchProductOfferList> =
        SearchProductFetcher(limit, offset, query, requestBody, context).fetchAsync<SearchProductOfferList>()

}
