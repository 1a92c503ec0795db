/*
 * Tags every request with an X-MP-APP header set to staging; MarketplaceMapper adds it only for
 * builds whose flavor is not PR.
 */
package com.zalrelio.marketplace.network.implementation

import okhttp3.Interceptor
import okhttp3.Response

class MPStagingHeaderInterceptor(
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header(HEADER_KEY, HEADER_VALUE).build())
    }

    companion object {
        private const val HEADER_KEY = "X-MP-APP"
        private const val HEADER_VALUE = "staging"
    }
}
