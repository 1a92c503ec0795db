/*
 * Supplies an account request as a RestInvoker. Its call builds the Retrofit Call from whatever
 * RestApiFactory it is handed. The fetcher's result type is nullable, while the invoker's is not.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.AccountResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceAccountFetcher(context: Context) : DefaultFetcher<AccountResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<AccountResponse> {
        return object : RestInvoker<AccountResponse> {
            override suspend fun call(factory: RestApiFactory): Call<AccountResponse> {
                // Reads the API's account property, so no arguments are sent.
                return factory.createClientApi(MarketplaceApi::class.java).account
            }
        }
    }
}
