/*
 * Adds a Version header with a fixed value to outgoing requests, keeping any Version value the
 * caller already set.
 */
package eu.solratec.schwarz.payments.data.network

import okhttp3.Interceptor
import okhttp3.Response

internal class VersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        if (chain.request().headers.isHeaderMissing("Version")) {
            requestBuilder.header("Version", "3.14.6")
        }
        return chain.proceed(requestBuilder.build())
    }
}
