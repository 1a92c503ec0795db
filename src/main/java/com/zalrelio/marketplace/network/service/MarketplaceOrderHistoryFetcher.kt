/*
 * Requests order history. The optional limit captured at construction is passed straight to
 * getOrderHistory when the invoker's call runs.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.OrderHistoryResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceOrderHistoryFetcher(val limit: Int?, context: Context) : DefaultFetcher<OrderHistoryResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<OrderHistoryResponse> {
        return object : RestInvoker<OrderHistoryResponse> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<OrderHistoryResponse> {
                val marketplaceApi = restApiFactory.createClientApi(MarketplaceApi::class.java)
                // The limit is forwarded unchecked, so null, zero or negative values reach the API
                // call as given.
                return marketplaceApi.getOrderHistory(limit)
            }
        }
    }
}
