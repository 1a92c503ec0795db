/*
 * Adds an Accept-Language header carrying the app's language code to every outgoing OkHttp request
 * that does not already have one.
 */
package eu.solratec.schwarz.payments.data.network

import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(
    private val sessionDataProvider: AppEnvironmentInfo,
) : Interceptor {

    companion object {
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // Checks the original request so that a language a caller has already set is kept, because
        // header() would otherwise replace it.
        if (chain.request().headers.isHeaderMissing(ACCEPT_LANGUAGE_HEADER)) {
            requestBuilder.header(ACCEPT_LANGUAGE_HEADER, sessionDataProvider.languageCode)
        }
        return chain.proceed(requestBuilder.build())
    }
}
