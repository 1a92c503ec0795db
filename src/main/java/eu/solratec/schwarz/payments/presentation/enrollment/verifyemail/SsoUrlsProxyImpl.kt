package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

import kotlinx.coroutines.runBlocking

/**
 * A class for managing SSO URL creation.
 *
 * @param sessionDataProvider The provider for session data.
 * @param internalSepaRequirementsProvider The provider for the tracking consent.
 * @param schwarzPayAccessTokenProvider The provider for the access token.
 * @param uniqueAccountUrl The unique account URL.
 * @param ssoUrl The SSO URL.
 */
internal class SsoUrlsProxyImpl(
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val internalSepaRequirementsProvider: InternalSepaRequirementsProvider,
    private val schwarzPayAccessTokenProvider: SchwarzPayAccessTokenProvider,
    private val uniqueAccountUrl: String,
    private val ssoUrl: String,
) : SsoUrlsProxy {

    /**
     * Constructs the complete SSO (Single Sign-On) URL.
     *
     * @param section The specific section of the SSO URL to build.
     *
     * @return The fully constructed SSO URL.
     */
    private fun buildUrl(
        section: String,
        country: String,
        language: String,
        consentAccepted: Boolean,
    ): String {
        val origin = ssoUrl
        val client = "YOUR_CLIENT_ID"
        val update = "true"
        val countryCode = String.format("&country_code=%s", country)
        // Locale tag joins language and country, e.g. "de" and "DE" give "&language=de-DE".
        val languageCode = String.format("&language=%s-%s", language, country)
        val track = String.format("&track=%s", consentAccepted)
        val accessToken = String.format("&accessToken=%s", fetchBearerToken() ?: "")
        // Each fragment starts with '&', so they append directly after update. ssoUrl should have
        // no trailing slash, or the path gets "//".
        return "$origin/account/profile/$section?client_id=$client&update=$update$countryCode$languageCode$track$accessToken"
    }

    /**
     * Blocks until the access token is available and returns it with the URL-encoded
     * Bearer scheme prefix, or null if there is no usable token.
     */
    private fun fetchBearerToken(): String? {
        // Blocks the calling thread until the token provider returns.
        val result = runBlocking { schwarzPayAccessTokenProvider.invoke() }
        val token: String? =
            when (result) {
                is AccessTokenResult.Valid -> result.accessToken
                is AccessTokenResult.Error -> null
            }
        // A blank token is treated the same as an error result. "%20" is the URL-encoded space
        // between the scheme and the token.
        return if (!token.isNullOrBlank()) {
            "Bearer%20$token"
        } else {
            null
        }
    }

    /**
     * Returns the unique account URL as a string.
     *
     * @return The unique account URL.
     */
    override fun getUniqueAccountUrl(): String = uniqueAccountUrl

    /**
     * Builds and returns the SSO URL for the specified section.
     *
     * @param section The specific section of the SSO URL.
     * @return The built SSO URL for the specified section.
     */
    override fun buildSsoUrl(section: String): String {
        // Country, language and consent are re-read on every call, so the URL reflects the current
        // session and consent.
        val country = sessionDataProvider.getCountryCode()
        val language = sessionDataProvider.getLanguageCode()
        val consentAccepted = internalSepaRequirementsProvider.isSepaAccepted()
        return buildUrl(section, country, language, consentAccepted)
    }
}
