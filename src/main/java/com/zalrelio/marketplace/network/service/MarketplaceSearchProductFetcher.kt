/*
 * Requests one page of product offers for a search body through DefaultFetcher. derivedCall yields
 * a RestInvoker that builds a MarketplaceApi client from the given factory and calls
 * searchProducts with the stored paging, sort and body values.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import com.zalrelio.marketplace.network.dto.SearchProductOfferList
import com.zalrelio.marketplace.network.dto.SearchProductOffersRequestBody
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import h.d_2

class MarketplaceSearchProductFetcher(
    val limit: Int?,
    val offset: Int?,
    val sortType: String?,
    val searchProductOffersRequestBody: SearchProductOffersRequestBody,
    context: Context
) : DefaultFetcher<SearchProductOfferList>(context) {

    override fun derivedCall(): RestInvoker<SearchProductOfferList> =
        object : RestInvoker<SearchProductOfferList> {
            override fun call(factory: RestApiFactory): d_2<SearchProductOfferList> {
                val client = factory.createClientApi(MarketplaceApi::class.java)
                // The arguments are positional, so their order must match searchProducts: limit,
                // offset, sortType, then body. Null values pass through unchanged.
                return client.searchProducts(
                    limit,
                    offset,
                    sortType,
                    searchProductOffersRequestBody
                )
            }
        }
}
