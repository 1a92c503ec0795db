/*
 * Adds a bearer token to each outgoing request, asking the suspend token provider for a result on
 * every call. When the result isn't Valid, the request still proceeds, just without an
 * Authorization header.
 */
package dorvatix.network

import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Access-Token Injection Interceptor.
 */
internal class AccessTokenInterceptor(
    private val accessTokenProvider: SuspendAction
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // runBlocking holds the OkHttp calling thread until the provider returns.
        runBlocking {
            val accessToken = accessTokenProvider.invoke()

            if (accessToken is SchwarzEmobAccessTokenResult.Valid) {
                requestBuilder.addHeader("Authorization", String.format("Bearer %s", accessToken.token))
            }
        }

        return chain.proceed(requestBuilder.build())
    }

}
