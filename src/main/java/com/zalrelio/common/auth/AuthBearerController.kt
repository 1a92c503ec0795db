/*
 * Produces values for an HTTP Authorization header by putting "Bearer " in front of an access
 * token. One overload gets the token from the injected AuthController for the given provider type,
 * and it returns null when no token could be obtained. The other overload only adds the prefix to
 * a token the caller passes in. Errors while fetching never reach the caller: network, JSON and
 * session-expiry errors are logged as warnings, and a BadRequestException also logs out the Cidaas
 * provider and reports the error to Crashlytics.
 */
package com.zalrelio.common.auth

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.util.logging.RemoteLogger
import java.io.IOException
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.Token
import zalrelio.com.accountkit.oauth.authprovider.AuthProvider
import zalrelio.com.accountkit.oauth.authprovider.exceptions.BadRequestException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.json.JSONException

@EBean
class AuthBearerController<T : AuthProvider> {
    companion object {
        private const val BEARER = "Bearer "
        private val TAG = AuthBearerController::class.java.simpleName
    }

    @Bean
    lateinit var authController: AuthController

    @Bean
    lateinit var remoteLogger: RemoteLogger

    fun getTokenAsBearer(typeOfProvider: Class<T>): String? {
        val token: String? = fetchToken(typeOfProvider)
        return if (token != null) {
            BEARER + token
        } else {
            null
        }
    }

    fun getTokenAsBearer(token: String): String {
        return BEARER + token
    }

    private fun fetchToken(typeOfProvider: Class<T>): String? {
        var token: Token? = null
        try {
            // A logged-out state is only reported to the remote log, and the token is still
            // requested afterwards.
            if (!authController.isLoggedIn()) {
                remoteLogger.log("user not logged in authController $this")
            }
            token = authController.getToken(typeOfProvider)
        } catch (e: Exception) {
            if (e is IOException || e is JSONException || e is SessionExpiredException) {
                Log.w(TAG, "doInBackground: failed to get token. show login activity")
            } else if (e is BadRequestException) {
                // A bad request always logs out CidaasProvider, even when typeOfProvider names a
                // different provider.
                authController.logout(CidaasProvider::class.java)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // The token stays null when getToken returns null or throws, so either case makes the
        // caller get null.
        return if (token == null) {
            null
        } else token.getAccessToken()
    }
}
