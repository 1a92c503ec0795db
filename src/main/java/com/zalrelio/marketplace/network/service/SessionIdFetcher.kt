/*
 * Obtains a session cookie and stores it. The invoker either sends the access token or asks for an
 * anonymous session, and handleResponse saves the Set-Cookie header through SessionIdPersister.
 * mapTo then returns the persisted cookie rather than anything in the response.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.AccessTokenRequestBody
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.marketplace.persistence.dto.CookieEntity
import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerResponseHandler
import com.zalrelio.util.logging.RemoteLogger_

import auth.AccessToken
import auth.AuthController

import retrofit2.Call
import retrofit2.Response

/**
 * The fetcher which calls the api.getSessionId.
 */
class SessionIdFetcher(context: Context, val accessToken: AccessToken? = null) :
    BaseFetcher<Unit, CookieEntity>(context) {
    private val sessionIdPersister = SessionIdPersister
    private val logger = RemoteLogger_.getInstance_(context)

    override suspend fun derivedCall(): RestInvokerResponseHandler<Unit> {
        return object : RestInvokerResponseHandler<Unit> {
            private fun getSessionCookie(response: Response<Unit>): String? {
                // Returns one Set-Cookie header value, unparsed and with its attributes. If
                // several Set-Cookie headers arrive, only one is kept.
                return response.headers().get(COOKIE_HEADER_PREFIX)
            }

            override suspend fun call(factory: RestApiFactory): Call<Unit> {
                // The token path needs both an authenticated AuthController and a non-null
                // accessToken. If either is missing, even an authenticated user gets an anonymous
                // session.
                return if (AuthController.getInstance(context).isAuthenticated() && accessToken != null) {
                    logger.log("Fetching session for authenticated user.")
                    factory.createClientApi(MarketplaceApi::class.java)
                        .sendAccessToken(AccessTokenRequestBody(accessToken.token))
                } else {
                    logger.log("Fetching session for anonymous user.")
                    factory.createClientApi(MarketplaceApi::class.java).sessionId
                }
            }

            override suspend fun handleResponse(response: Response<Unit>) {
                if (response.isSuccessful) {
                    val sessionCookie: String? = getSessionCookie(response)
                    sessionCookie?.let {
                        logger.log("Received session cookie.")
                        sessionIdPersister.put(it)
                    }
                    // The elvis with a discarded result acts as the else branch for the let above,
                    // logging only when no cookie arrived.
                    sessionCookie ?: logger.log("Received response without session cookie.")
                } else {
                    // A failed response is reported as a Throwable built from the error body text,
                    // which may be null. Nothing is persisted in that case.
                    logger.logException(Throwable(response.errorBody()?.string()))
                }
            }
        }
    }

    /**
     * Ignores both isSuccess and response. The result is whatever cookie the persister holds,
     * which may predate this request.
     */
    override suspend fun mapTo(isSuccess: Boolean, response: Unit?): CookieEntity? =
        sessionIdPersister.getCookie()

    companion object {
        const val COOKIE_HEADER_PREFIX = "Set-Cookie"
    }

}
