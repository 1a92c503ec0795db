/*
 * On a 401 response, builds a retry with a newly fetched bearer token. It gives up when the token
 * isn't Valid or the retry limit is reached, using a counter header on the request.
 */
package dorvatix.network

import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator that handles 401 responses by trying to refresh the access-token.
 */
internal class TokenRefreshAuthenticator(private val accessTokenProvider: SuspendAction) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            val accessToken = accessTokenProvider.invoke()
            // A missing counter header counts as 0 retries; a non-numeric value makes toInt throw.
            val retryCount = response.request.header(REQUEST_RETRY_COUNT_HEADER)?.toInt() ?: 0

            // With a limit of 1, the first 401 sees 0 and retries with counter 1. A second 401
            // sees 1, and 1 < 1 fails.
            if (accessToken is SchwarzEmobAccessTokenResult.Valid && retryCount < REQUEST_RETRY_COUNT_MAX) {
                response.request
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader(REQUEST_RETRY_COUNT_HEADER, (retryCount + 1).toString())
                    .addHeader("Authorization", String.format("Bearer %s", accessToken.token))
                    .build()
            } else {
                // Returning null makes OkHttp stop and return the 401 to the caller.
                null
            }
        }
    }

    internal companion object {
        const val REQUEST_RETRY_COUNT_HEADER = "RequestRetryCount"
        const val REQUEST_RETRY_COUNT_MAX = 1
    }

}
