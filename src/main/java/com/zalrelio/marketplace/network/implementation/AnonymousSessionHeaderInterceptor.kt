/*
 * Adds an anonymous-session Cookie header to requests for a few paths, but only while the session
 * state reports missing consent. intercept first asks checkIfRequestShouldHaveAnonymousSession
 * whether the current state carries a non-empty anonymous session id and whether the path matches.
 * Only then does it rebuild the request with getHeaders, whose value joins that id with the
 * zipCode and storeFront strings from the delegated header builders. Every other request passes
 * through unchanged.
 */
package com.zalrelio.marketplace.network.implementation

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.util.HeaderCreator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AnonymousSessionHeaderInterceptor(
    private val sessionStateHolder: SessionStateHolder,
    private val zipCodePersister: ZipCodePersister,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val headerCreator: HeaderCreator,
) : Interceptor, ZipCodeHeaderBuilder by ZipCodeHeaderBuilderImpl(zipCodePersister, headerCreator),
    StoreFrontHeaderBuilder by StoreFrontHeaderBuilderImpl(getHomeStoreCountryCodeUseCase) {

    private fun checkIfRequestShouldHaveAnonymousSession(request: Request): Boolean {
        return if (sessionStateHolder.state.value.currentState is SessionState.MissingConsent) {
            val anonymousSessionId =
                (sessionStateHolder.state.value.currentState as SessionState.MissingConsent).anonymousSessionId

            // A null or empty id means there is no anonymous session to send, so the path is never
            // checked.
            return if (anonymousSessionId.isNullOrEmpty()) {
                false
            } else {
                val endpoint = request.url.encodedPath
                // This is a substring match on the encoded path, so /v1/recommend/best-seller/list
                // matches the second entry.
                ENDPOINTS_TO_CHECK.any { endpoint.contains(it) }
            }
        } else {
            false
        }
    }

    private fun getHeaders(): Map<String, String> {
        val anonymousSessionId =
            (sessionStateHolder.state.value.currentState as? SessionState.MissingConsent)?.anonymousSessionId.orEmpty()

        // The value is the id followed directly by zipCode and storeFront, each read from its
        // builder on this call.
        return mapOf(COOKIE to anonymousSessionId + zipCode + storeFront)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return if (checkIfRequestShouldHaveAnonymousSession(request)) {
            // header() sets the Cookie and keeps the other headers for the next interceptors.
            chain.proceed(request.newBuilder().apply { getHeaders().forEach { (name, value) -> header(name, value) } }.build())
        } else {
            chain.proceed(request)
        }
    }

    companion object {
        // Paths that receive the anonymous session cookie while consent is missing
        private val ENDPOINTS_TO_CHECK = arrayOf(
            "black-friday/timer",
            "recommend/best-seller",
            "recommend/black-friday",
        )

        private const val COOKIE = "Cookie"
    }
}
