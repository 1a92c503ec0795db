/*
 * Fills in an Accept-Language header from the session's language code on outgoing OkHttp requests.
 */
package eu.solratec.schwarz.payments.data.network

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class AcceptLanguageInterceptor(
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // A value already set by the caller is kept; the session code is only a fallback.
        if (chain.request().headers.isHeaderMissing("Accept-Language")) {
            requestBuilder.header("Accept-Language", sessionDataProvider.getLanguageCode())
        }
        return chain.proceed(requestBuilder.build())
    }
}
