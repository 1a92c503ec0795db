/*
 * Adds a bearer Authorization header to each OkHttp request when the suspend token provider
 * succeeds, and sends the request on either way.
 */
package dorvatix.network

import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.TokenResult
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val accessTokenProvider: SuspendAction) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedRequest = chain.request().newBuilder()
        // runBlocking lets the synchronous intercept call the suspend provider, holding the
        // calling network thread until a result returns.
        runBlocking {
            when (val accessTokenResult = accessTokenProvider()) {
                is TokenResult.Success -> {
                    modifiedRequest.header(
                        "Authorization",
                        "Bearer ${accessTokenResult.token}"
                    )
                }

                else -> {}
            }
        }
        return chain.proceed(modifiedRequest.build())
    }
}
