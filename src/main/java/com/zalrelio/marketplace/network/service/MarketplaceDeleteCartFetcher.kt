/*
 * Deletes the cart and then inspects the raw Retrofit Response instead of mapping a body. The
 * invoker is a RestInvokerResponseHandler, so besides building the deleteCart Call it supplies a
 * handleResponse hook.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import android.util.Log

import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerResponseHandler

import retrofit2.Call
import retrofit2.Response

class MarketplaceDeleteCartFetcher(context: Context) : DefaultFetcher<Unit>(context) {
    override suspend fun derivedCall(): RestInvokerResponseHandler<Unit> {
        return object : RestInvokerResponseHandler<Unit> {
            override suspend fun call(factory: RestApiFactory): Call<Unit> {
                return factory.createClientApi(MarketplaceApi::class.java).deleteCart()
            }

            override suspend fun handleResponse(response: Response<Unit>) {
                // Only HTTP 204 is logged. Any other status passes through this hook with no
                // effect.
                if (response.code() == NO_CONTENT_RESPONSE) {
                    Log.d(TAG, "Successfully deleted card.\n ${response.message()}")
                }
            }
        }
    }

    companion object {
        private val TAG = MarketplaceDeleteCartFetcher::class.java.simpleName
        /**
         * HTTP 204 No Content, the status the success log checks for.
         */
        const val NO_CONTENT_RESPONSE = 204
    }
}
