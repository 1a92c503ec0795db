/*
 * Adds an Operating-System header with the value Android to every outgoing OkHttp request that
 * does not already carry that header.
 */
package eu.solratec.schwarz.payments.data.network

import okhttp3.Interceptor
import okhttp3.Response

class OsHeaderInterceptor : Interceptor {
    companion object {
        private const val OPERATING_SYSTEM_HEADER = "Operating-System"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Checks the incoming request, so a value set by the caller or an earlier interceptor is
        // kept.
        if (chain.request().headers.isHeaderMissing(OPERATING_SYSTEM_HEADER)) {
            requestBuilder.header(OPERATING_SYSTEM_HEADER, "Android")
        }
        return chain.proceed(requestBuilder.build())
    }
}
