/*
 * Attaches a bearer token, fetched from the access-token provider for every request, before the
 * request continues down the OkHttp chain.
 */
package eu.solratec.schwarz.payments.data.network

import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthInterceptor(private val tokenProvider: SchwarzPayAccessTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain
            .request()
            .newBuilder()
            .also {
                addAuthorizationHeader(it)
            }
        return chain.proceed(builder.build())
    }

    /**
     * The calling thread waits inside runBlocking for the provider.
     */
    private fun addAuthorizationHeader(builder: Request.Builder) = runBlocking {
        val accessToken = tokenProvider.invoke()
        // Other results send the request without adding Authorization; a valid token replaces any
        // existing one.
        if (accessToken is AccessTokenResult.Valid) {
            builder.header(name = "Authorization", value = "Bearer ${accessToken.accessToken}")
        }
    }
}
