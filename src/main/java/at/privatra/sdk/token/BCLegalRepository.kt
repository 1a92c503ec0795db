/*
 * Keeps the current legal information in the shared BCTokenState and decides whether the user must
 * accept it. At construction, and each time the app comes to the foreground, a SyncLegalRequest
 * runs requestLegal on the background thread pool. requestLegal GETs the provider's legalUrl, maps
 * the body through the provider and stores the result in tokenState.legal. getPendingLegal
 * compares that version with tokenState.sessionCounter, which acceptCurrentLegal sets to the
 * accepted version. create must run before getInstance.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.network.BCRestHttpRequestException
import at.privatra.sdk.network.BCRestRequest
import at.privatra.sdk.network.BCRestRequestMethod
import at.privatra.sdk.network.BCRestTemplate
import at.privatra.sdk.token.BCTokenManager.BCTokenResultCallback
import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground

internal class BCLegalRepository(
    provider: BCCustomLegalProvider?,
    session: BCTokenState,
    environment: BCTokenManager.Environment
) {
    private val tokenState = session
    private val legalProvider = provider ?: BCDefaultLegalProvider()
    private val restTemplate = BCRestTemplate.Builder.create(
        BCRestTemplate.Environment.valueOf(environment.name)
    ).apply {
        // Requests are sent to the provider's legalUrl as the root URL, with no request path.
        setRootUrl(legalProvider.legalUrl)
    }

    /**
     * Sync failures are only logged, and a failure to attach the foreground listener is caught, so
     * construction still succeeds.
     */
    init {
        SyncLegalRequest(object : BCTokenResultCallback<BCLegal> {
            override fun onResult(result: BCLegal) = Unit

            override fun onError(error: BCTokenException) {
                BCLog.e("BCLegalRepository", "Failed to sync legal information.")
            }
        }, this).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)

        try {
            Lib__Foreground.get().addListener(object : Lib__Foreground.Listener {
                override fun onBecameForeground() {
                    SyncLegalRequest(object : BCTokenResultCallback<BCLegal> {
                        override fun onResult(result: BCLegal) = Unit

                        override fun onError(error: BCTokenException) {
                            BCLog.e(
                                "BCLegalRepository",
                                "Failed to sync legal information."
                            )
                        }
                    }, this@BCLegalRepository).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
                }

                override fun onBecameBackground() = Unit
            })
        } catch (e: Exception) {
            BCLog.e("BCLegalRepository", "Failed to attach foreground listener.")
        }
    }

    private fun requestLegal(): BCLegal {
        try {
            val response = restTemplate.requestSync(
                BCRestRequest(null, BCRestRequestMethod.GET, null, null)
            )
            val responseBody = response.responseBody

            // A non-200 code or a missing body is turned into an exception and handled like a
            // network failure.
            if (response.responseCode != 200 || responseBody == null) {
                throw BCRestHttpRequestException("Request failed with code ${response.responseCode}.")
            }

            return legalProvider.mapLegalUrlResponse(responseBody).also {
                // State is only overwritten on success, so a failed sync leaves the previous legal
                // value in place.
                tokenState.legal = it
            }
        } catch (e: Exception) {
            BCLog.e(
                "BCLegalRepository",
                "Failed to sync legal information.",
                e
            )
            // The cause is logged above. Callers receive only this generic exception.
            throw Exception("Failed to get legal information.")
        }
    }

    // Returns the stored legal info if its version is newer than the accepted one or the SDK is new.
    fun getPendingLegal(sdkState: BCSdkState): BCLegal? {
        val legal = tokenState.legal
        // Example: stored version 3 and sessionCounter 2 return the legal info. After
        // acceptCurrentLegal sets the counter to 3, null comes back unless the state is SDK_NEW. A
        // missing legal counts as version -1.
        return if ((legal?.version ?: -1) <= tokenState.sessionCounter
            && sdkState != BCSdkState.SDK_NEW
        ) {
            null
        } else {
            legal
        }
    }

    /**
     * Does nothing when no legal information has been synced yet.
     */
    fun acceptCurrentLegal() {
        tokenState.legal?.let {
            tokenState.setSessionCounter(
                it.version
            )
        }
    }

    fun getDataPrivacyUrl() = tokenState.legal?.dataPrivacyUrl


    companion object {
        private var instance: BCLegalRepository? = null

        fun create(
            customLegalProvider: BCCustomLegalProvider?,
            session: BCTokenState,
            environment: BCTokenManager.Environment = BCTokenManager.Environment.PRODUCTION
        ) {
            // Later calls are ignored, even when they pass a different provider or environment.
            if (instance == null) {
                instance = BCLegalRepository(customLegalProvider, session, environment)
            }
        }

        /**
         * Throws until create has been called.
         */
        fun getInstance(): BCLegalRepository = instance ?: throw Exception(
            "Custom legal provider not set. " +
                    "Call BCTokenManager.setCustomLegalProvider() first."
        )
    }

    /**
     * Bridges requestLegal to a callback. Results go to onResult, and errors are logged and passed
     * to BCTokenErrorReporter.
     */
    private class SyncLegalRequest(
        private val callback: BCTokenResultCallback<BCLegal>,
        private val repository: BCLegalRepository
    ) :
        BCBackgroundTask<Void, Unit, BCLegal>() {
        override fun handleBackground(vararg args: Void): BCLegal =
            repository.requestLegal()

        override fun handleResult(result: BCLegal) {
            callback.onResult(result)
        }

        override fun handleError(error: Exception) {
            BCLog.e(
                "BCTokenManager " +
                        "- Failed to request ${SyncLegalRequest::class.java.name}",
                error.message
            )
            BCTokenErrorReporter.reportInternalError(callback)
        }
    }
}
