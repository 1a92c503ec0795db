/*
 * Re-establishes the shopping-list sync login on an IO coroutine and turns each kind of failure
 * into its own response. refreshCouchbaseSync first tries a token refresh and ignores its outcome,
 * then always runs LoginWorker.login. A failure is handled by type: an invalid login clears the
 * stored identity-provider login parameters, signals login expiry and is recorded in Crashlytics.
 * A missing user is ignored, and anything else is only logged. The returned Job lets callers wait
 * for or cancel the whole sequence.
 */
package com.zalrelio.common.auth

import com.zalrelio.common.accountkit.CidaasTokenManager
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import zalrelio.com.accountkit.oauth.AuthControllerFactory
import zalrelio.com.accountkit.oauth.authprovider.exceptions.AuthProviderException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.InvalidLoginException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException

class ShoppingListAuthHandler(private val context: Context) {

    private val authController by lazy { AuthControllerFactory.getInstance(context) }
    /**
     * Nullable lookup; every use goes through a safe call, so a missing observer just skips the
     * expiry signal.
     */
    private val authErrorObserver by lazy { AuthErrorObserver_.getInstance_(context) }

    companion object {
        private val TAG = ShoppingListAuthHandler::class.java.name
        const val ACCESS_TOKEN_ERROR_MSG = "No value for access_token"
    }

    /**
     * Asks the controller again on each read; nothing is cached.
     */
    val isAuthorized
        get() = authController.isLoggedIn(ShoppingSyncProvider::class.java)

    fun refreshCouchbaseSync() : Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the refresh is swallowed, so a failed refresh never stops the
            // login below.
            runCatching {
                authController.refresh(ShoppingSyncProvider::class.java)
            }

            LoginWorker(context).login().onFailure { throwable ->
                when (throwable) {
                    is JSONException, is AuthProviderException -> {
                        Log.e(TAG, "Error Refreshing Couchbase-Sync", throwable)
                        // Exact string match: "No value for access_token" signals expiry, while
                        // any other message from these two exception types is only logged.
                        if(ACCESS_TOKEN_ERROR_MSG == throwable.message){
                            authErrorObserver?.onLoginExpired(ShoppingSyncProvider::class.java)
                        }
                    }
                    is InvalidLoginException -> {
                        Log.e(TAG, "Error Refreshing Couchbase-Sync", throwable)
                        authController.deleteLoginParametersFromRepository(CidaasIdentityProvider::class.java)
                        authErrorObserver?.onLoginExpired(ShoppingSyncProvider::class.java)
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                    }
                    is CidaasTokenManager.NotLoggedInException -> {
                        // Not logged in users are not reported as errors
                    }
                    else -> {
                        Log.e(TAG, "Error Refreshing Couchbase-Sync", throwable)
                    }
                }
            }
        }
    }
}
