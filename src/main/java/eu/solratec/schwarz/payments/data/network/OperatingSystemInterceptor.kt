/*
 * Adds an Operating-System header with the fixed value Android to outgoing requests that do not
 * already carry one, leaving caller-set values untouched.
 */
package eu.solratec.schwarz.payments.data.network

import okhttp3.Interceptor
import okhttp3.Response

internal class OperatingSystemInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        if (chain.request().headers.isHeaderMissing("Operating-System")) {
            requestBuilder.header("Operating-System", "Android")
        }
        return chain.proceed(requestBuilder.build())
    }
}
