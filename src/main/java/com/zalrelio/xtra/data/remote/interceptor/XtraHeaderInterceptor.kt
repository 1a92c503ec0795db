/*
 * OkHttp interceptor that copies each outgoing request, adds JSON Content-Type and Accept headers
 * and a countryCode header, then passes it down the chain.
 */
package com.zalrelio.xtra.data.remote.interceptor

import com.zalrelio.common.cache.StoreDataCacheWrapper
import okhttp3.Interceptor
import okhttp3.Response

class XtraHeaderInterceptor(private val storeDataCacheWrapper: StoreDataCacheWrapper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces. A missing home country code falls back to DE.
        val newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("countryCode", storeDataCacheWrapper.getHomeCountryCode() ?: "DE")
                .build()

        return chain.proceed(newRequest)
    }
}
