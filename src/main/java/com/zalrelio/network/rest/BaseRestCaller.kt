/*
 * Base for REST callers that holds injected auth, shopping-list login and version helpers and can
 * renew the Cidaas session. reEstablishSession invalidates the current token, asks the controller
 * for a new one, and succeeds only when the returned token has a non-blank access token. Failures
 * are sorted by exception type into clearing the token and prompting login, prompting login only
 * when no usable token exists, or just logging.
 */
package com.zalrelio.network.rest

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.auth.ShoppingListAuthHandler
import com.zalrelio.network.versioning.VersionVerifier
import com.zalrelio.util.StringUtils
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthToken
import zalrelio.com.accountkit.oauth.authprovider.exception.AuthProviderException
import zalrelio.com.accountkit.oauth.authprovider.exception.AuthProviderRefreshException
import zalrelio.com.accountkit.oauth.authprovider.impl.cidaas.CidaasAuthProvider
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.json.JSONException
import java.io.IOException

@EBean
abstract class BaseRestCaller {

    @Bean
    open lateinit var authController: AuthController

    @Bean
    open lateinit var shoppingListAuthHandler: ShoppingListAuthHandler

    @Bean
    open lateinit var versionVerifier: VersionVerifier

    /**
     * When true, reEstablishSession fetches a token and then fails with a 401
     * AuthProviderException.
     */
    open var reEstablishedSession: Boolean = false

    /**
     * Tries to reestablish the session and gets a new access token.
     *
     * @return if true the session was established.
     */
    @Throws(AuthProviderException::class)
    protected fun reEstablishSession(): Boolean {
        authController.invalidateToken(CidaasAuthProvider::class.java)

        // Declared outside try, so the catch branches can tell whether a token was obtained before
        // the failure.
        var token: AuthToken? = null

        return try {
            token = authController.getToken(CidaasAuthProvider::class.java)

            // If reestablished session failed throw explicit.
            if (reEstablishedSession) {
                // This lands in the catch below as an AuthProviderException, and since token is
                // already set, login is prompted only if that token has a blank access token.
                throw AuthProviderException(401, "Try to reestablish session failed")
            }

            // A null token or a blank access token returns false here without prompting login.
            return token != null && StringUtils.isNotBlank(token.getAccessToken())

        } catch (e: Exception) {
            Log.i(RestCaller.TAG, "onReEstablishSession: error while trying to getClient access token. show login.", e)

            // when takes the first matching branch, so a refresh failure clears the token, is
            // reported to Crashlytics and always prompts login, even if it also matches a later
            // type.
            when (e) {
                is AuthProviderRefreshException -> {
                    // Clears the client auth token.
                    authController.clearToken(CidaasAuthProvider::class.java)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    shoppingListAuthHandler.onLoginExpired(null)
                }

                is AuthProviderException, is JSONException -> {
                    // Showing login only when no usable token is available.
                    if (token == null || StringUtils.isBlank(token.getAccessToken())) {
                        shoppingListAuthHandler.onLoginExpired(null)
                    }
                }

                is IOException -> Log.w(RestCaller.TAG, "IOException while refresh token maybe next time", e)
            }

            // Every caught exception ends in false, including types that match no branch and are
            // only logged above.
            false
        }
    }
}
