/*
 * Builds an account-profile URL on the SSO host for a given section. It adds country, language, a
 * tracking flag and a bearer access token as query parameters. getMessage takes the locale values
 * and the flag from the providers, and buildAccountUrl then blocks on the token provider through
 * fetchAccessToken.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.SuspendAction
import kotlinx.coroutines.runBlocking

class VerifyEmailUrlBuilder(
    private val sessionDataProvider: AppEnvironmentInfo,
    private val internalSepaRequirementsProvider: BiometricSupport,
    private val schwarzPayAccessTokenProvider: SuspendAction,
    private val uniqueAccountUrl: String,
    private val ssoUrl: String,
) : VerifyEmailLocalizer {

    override val title: String
        get() = uniqueAccountUrl

    override fun getMessage(section: String): String = buildAccountUrl(
        page = section,
        countryCode = sessionDataProvider.getCountryCode(),
        languageCode = sessionDataProvider.getLanguageCode(),
        track = internalSepaRequirementsProvider.isEnabled,
    )

    /**
     * With page email, country DE, language de and track true, this gives
     * ssoUrl/account/profile/email?client_id=YOUR_CLIENT_ID&update=true&country_code=DE&language=de-DE&track=true&accessToken=Bearer%20token.
     * No value is URL-encoded.
     */
    private fun buildAccountUrl(
        page: String,
        countryCode: String,
        languageCode: String,
        track: Boolean,
    ): String = "$ssoUrl/account/profile/$page" +
            "?client_id=YOUR_CLIENT_ID" +
            "&update=true" +
            "&country_code=$countryCode" +
            "&language=$languageCode-$countryCode" +
            "&track=$track" +
            "&accessToken=${fetchAccessToken().orEmpty()}"

    // Blocks the calling thread until the token provider returns
    private fun fetchAccessToken(): String? = runBlocking {
        // A failed lookup becomes an empty string, so it takes the blank branch below. The %20
        // stands for the space after Bearer inside the query value.
        val token = when (val result = schwarzPayAccessTokenProvider.invoke()) {
            is AccessTokenResult.AccessTokenFound -> result.getAccessToken()
            is AccessTokenResult.AccessTokenFailure -> ""
        }
        when {
            // A blank token yields null, which the URL builder writes as an empty access token
            // value.
            token.isBlank() -> null
            else -> "Bearer%20$token"
        }
    }
}
