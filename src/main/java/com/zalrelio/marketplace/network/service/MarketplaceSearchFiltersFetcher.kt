/*
 * Requests the available search filters through DefaultFetcher. derivedCall supplies a RestInvoker
 * that creates a MarketplaceApi client from the passed factory and returns the getFilters request
 * built from the body held by this fetcher.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import com.zalrelio.marketplace.network.dto.FiltersResponse
import com.zalrelio.marketplace.network.dto.SearchFiltersRequestBody
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import h.d_2

class MarketplaceSearchFiltersFetcher(
    val searchFiltersRequestBody: SearchFiltersRequestBody,
    context: Context
) : DefaultFetcher<FiltersResponse>(context) {

    override fun derivedCall(): RestInvoker<FiltersResponse> =
        object : RestInvoker<FiltersResponse> {
            override fun call(factory: RestApiFactory): d_2<FiltersResponse> {
                val client = factory.createClientApi(MarketplaceApi::class.java)
                // The stored body is sent unchanged.
                return client.getFilters(
                    searchFiltersRequestBody
                )
            }
        }
}
