/*
 * Builds the request that fetches the categories under the id given at construction. derivedCall
 * returns an invoker, and that invoker's call creates a MarketplaceApi client from whatever
 * factory it is passed.
 */
package com.zalrelio.marketplace.category_tree.network

import android.content.Context

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.b_2

class CategoryTreeFetcher(val id: String, context: Context) :
    DefaultFetcher<CategoryListResponse>(context) {
    override suspend fun derivedCall(): RestInvoker<CategoryListResponse> =
        object : RestInvoker<CategoryListResponse> {
            // The client is built anew on every call, so the captured id is the only state reused
            // between invocations.
            override suspend fun call(factory: RestApiFactory): b_2<CategoryListResponse> =
                factory.createClientApi(MarketplaceApi::class.java).getCategories(
                    id
                )
        }
}
