package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas

import android.content.Context

/**
 * Builds the identity provider's login and profile page URLs (through [CidaasAuthUrlBuilder]).
 */
class CidaasUrlBuilder private constructor() {

    class Builder {
        private val builder = CidaasAuthUrlBuilder.Builder()
        private var context: Context? = null
        private var pkceEnabled = true

        fun setClientId(clientId: String?): Builder = apply { builder.setClientId(clientId) }
        fun setBaseUrl(baseUrl: String?): Builder = apply { builder.setBaseUrl(baseUrl) }
        fun setRedirectUri(redirectUri: String?): Builder = apply { builder.setRedirectUri(redirectUri) }
        fun setViewType(viewType: String?): Builder = apply { builder.setViewType(viewType) }
        fun setLocale(locale: String?): Builder = apply { builder.setUiLocales(locale) }
        fun setEmail(email: String?): Builder = apply { builder.setEmail(email) }
        fun setPhoneNumber(phoneNumber: String?): Builder = apply { builder.setMobileNumber(phoneNumber) }

        /** The contact the user already verified is suggested on the login page. */
        fun setVerifiedContact(contact: String?): Builder = apply { builder.setLoginHint(contact) }

        /** A login again after the session ended. */
        fun setReAuth(reAuth: Boolean): Builder = apply { builder.setSessionExpired(reAuth) }

        fun setPkceEnabled(enabled: Boolean): Builder = apply { pkceEnabled = enabled }

        fun setContext(context: Context?): Builder = apply { this.context = context }

        /**
         * The authorize URL; it carries a new PKCE state and challenge each time, so build it once per login.
         */
        fun createLoginUrl(): String {
            check(pkceEnabled) { "The login URL is only built with PKCE" }
            return builder.build(requireNotNull(context) { "setContext first" }).buildAuthorizeUrl()
        }

        fun createEditProfileUrl(accessToken: String, clientIdProfile: String?): String =
            builder.build(requireNotNull(context) { "setContext first" }).buildProfileUrl(accessToken, clientIdProfile)
    }
}
