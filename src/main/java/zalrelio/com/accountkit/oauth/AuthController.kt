package zalrelio.com.accountkit.oauth

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.androidannotations.annotations.EBean
import org.json.JSONException
import zalrelio.com.accountkit.oauth.authprovider.AuthProvider
import zalrelio.com.accountkit.oauth.authprovider.SessionProvider
import zalrelio.com.accountkit.oauth.authprovider.exceptions.BadRequestException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.ErrorCodeException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.InvalidLoginException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasAuthProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig

/**
 * The app's entry to sign-in: the identity provider's session (the root provider of the [OAuthManager])
 * and the session providers built on it, each named by its class. Token work talks to the identity
 * provider, so call it off the main thread.
 */
@EBean(scope = EBean.Scope.Singleton)
open class AuthController {

    protected lateinit var oAuthManager: OAuthManager
    protected lateinit var cidaasProvider: CidaasAuthProvider
    protected lateinit var cidaasConfig: CidaasConfig

    private val sessionProviders = CopyOnWriteArrayList<SessionProvider>()

    /** Wires the root provider and lets the settings renew tokens for another client id. */
    protected open fun init() {
        oAuthManager.setProviders(cidaasProvider, sessionProviders.toTypedArray())
        cidaasConfig.setTokenRefresher { refresh(CidaasAuthProvider::class.java) }
    }

    /** Adds a session provider that is authorized with the identity provider's token at each login. */
    open fun addSessionProvider(provider: SessionProvider) {
        if (sessionProviders.none { it === provider }) {
            sessionProviders += provider
            oAuthManager.setProviders(cidaasProvider, sessionProviders.toTypedArray())
        }
    }

    open fun isLoggedIn(): Boolean = oAuthManager.isLoggedIn

    /** [isLoggedIn] for callers that read it as a property. */
    final val isLoggedIn: Boolean
        @JvmName("isLoggedInNow") get() = isLoggedIn()

    open fun isUserLoggedIn(): Boolean = isLoggedIn()

    open fun isAuthorized(): Boolean = isLoggedIn()

    open fun isProviderIncluded(provider: Class<*>): Boolean =
        provider.isInstance(cidaasProvider) || sessionProviders.any { provider.isInstance(it) }

    /**
     * Finishes a login: exchanges the authorization code of the redirect (with the PKCE verifier kept for
     * its state) for the session's tokens.
     */
    @Throws(InvalidLoginException::class, IOException::class)
    open fun handleAuthCode(authCode: String, state: String) {
        try {
            oAuthManager.login(authCode, state)
        } catch (e: ErrorCodeException) {
            throw InvalidLoginException("The authorization code was refused", e)
        } catch (e: OAuthException) {
            throw InvalidLoginException("The authorization code was refused", e)
        } catch (e: JSONException) {
            throw InvalidLoginException("The token answer could not be read", e)
        }
        if (!isLoggedIn()) {
            throw InvalidLoginException("No session after the code exchange")
        }
    }

    /**
     * A valid token of the provider: the stored one, or a new one when it has expired. Null when nobody is
     * logged in or the provider is unknown.
     */
    @Throws(SessionExpiredException::class, BadRequestException::class, IOException::class, JSONException::class)
    open fun getToken(provider: Class<out AuthProvider>): Token? {
        if (!isLoggedIn()) return null
        return try {
            oAuthManager.authorize(provider)
        } catch (e: ErrorCodeException) {
            throw SessionExpiredException("The session was refused", e)
        } catch (e: OAuthException) {
            throw BadRequestException("The token request was refused", e)
        }
    }

    /** Makes the stored access token count as expired, so the next [getToken] renews it. */
    open fun invalidateAccessToken(provider: Class<*>) {
        oAuthManager.invalidateAccessTokens(provider)
    }

    open fun invalidateToken(provider: Class<*>) = invalidateAccessToken(provider)

    /** Readies the provider for a new token after the old one was refused: the next [getToken] renews it. */
    open fun prepareProvider(provider: Class<*>) = invalidateAccessToken(provider)

    /** Renews the provider's access token now. */
    open fun refresh(provider: Class<out AuthProvider>) {
        invalidateAccessToken(provider)
        getToken(provider)
    }

    /** Deletes the provider's access token; its session stays. */
    open fun clearToken(provider: Class<*>) {
        providersOf(provider).forEach { it.deleteAccessToken() }
    }

    /** Forgets the provider's session: its refresh and access tokens. */
    open fun deleteLoginParametersFromRepository(provider: Class<*>) {
        providersOf(provider).forEach {
            it.invalidateRefreshToken()
            it.deleteAccessToken()
        }
    }

    /** The login of the provider ran out: its session is dropped, so the user has to log in again. */
    open fun handleLoginExpired(provider: Class<out AuthProvider>?) {
        deleteLoginParametersFromRepository(provider ?: CidaasAuthProvider::class.java)
    }

    /** Ends every session: at the identity provider and in every session provider, and deletes the tokens. */
    open fun logout() {
        oAuthManager.logout()
    }

    /** Ends the provider's session; ending the identity provider's session ends all of them. */
    open fun logout(provider: Class<out AuthProvider>) {
        if (provider.isInstance(cidaasProvider)) {
            logout()
            return
        }
        sessionProviders.filter { provider.isInstance(it) }.forEach {
            it.endSession()
            it.invalidateRefreshToken()
            it.deleteAccessToken()
        }
    }

    private fun providersOf(provider: Class<*>): List<SessionProvider> =
        (listOf<SessionProvider>(cidaasProvider) + sessionProviders).filter { provider.isInstance(it) }
}
