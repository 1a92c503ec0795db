/*
 * Supplies the Cookie header used as authentication for MarketplaceApi, combining the stored
 * session cookie with the zip code and storefront parts from the delegated builders.
 */
package com.zalrelio.marketplace.network.implementation

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.util.HeaderCreator
import com.zalrelio.network.api.base.Authentication

class SessionIdHeader(
    private val sessionStateHolder: SessionStateHolder,
    private val zipCodePersister: ZipCodePersister,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val headerCreator: HeaderCreator,
) : Authentication, ZipCodeHeaderBuilder by ZipCodeHeaderBuilderImpl(zipCodePersister, headerCreator),
    StoreFrontHeaderBuilder by StoreFrontHeaderBuilderImpl(getHomeStoreCountryCodeUseCase) {

    override fun getRetrySession(): Boolean = true

    /**
     * A failed or null session cookie lookup becomes an empty string, so the header is still built
     * from the other parts.
     */
    private fun getSession() = sessionStateHolder.getSessionCookie().getOrNull().orEmpty()

    /**
     * The map is built fresh each time headers are requested.
     */
    override fun getHeaders(): Map<String, String> = mapOf(COOKIE to getSession() + zipCode + storeFront)

    companion object {
        private const val COOKIE = "Cookie"
    }
}
