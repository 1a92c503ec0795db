/*
 * Answers OkHttp authentication challenges by resending the failed request with a freshly fetched
 * bearer token. The attempt count travels in a request header, so this class keeps no state
 * between calls.
 */
package eu.solratec.schwarz.payments.data.network

import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenAuthenticator(
    private val schwarzPayAccessTokenProvider: SchwarzPayAccessTokenProvider,
) : Authenticator {
    // Retries with a fresh token while the retry count carried in the request header allows it.
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        val accessToken = schwarzPayAccessTokenProvider.invoke()
        val responseCount = response.getRetryCount()

        // Example: the first 401 has count 0 and is retried with header 1; a second 401 reads 1,
        // fails canRetry, and returning null hands that response back.
        if (accessToken is AccessTokenResult.Valid && responseCount.canRetry()) {
            response.request.newBuilder()
                .removeHeader("Authorization")
                .header(
                    name = RETRY_COUNT_HEADER_NAME,
                    value = responseCount.toRetryHeaderValue(),
                )
                .header(name = "Authorization", value = "Bearer ${accessToken.accessToken}")
                .build()
        } else {
            null
        }
    }
}
