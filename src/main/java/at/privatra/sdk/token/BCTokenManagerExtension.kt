/*
 * Runs three remote lookups (the country list, one country's config and one country's currency
 * rate), each returning a string. Each request first checks, on the caller's thread, that the SDK
 * is registered and the device is online, and throws before any background work if either check
 * fails. The HTTPS call then runs in a background task, and its result or error goes to the
 * caller's callback.
 */
package at.privatra.sdk.token

import android.annotation.SuppressLint
import android.content.Context
import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.network.isNetworkConnected
import at.privatra.sdk.token.BCTokenManager.BCTokenResultCallback

@Throws(BCTokenException::class)
internal fun BCTokenManagerImpl.requestCountries(
    context: Context,
    httpsClient: BCTokenHttpsClient,
    session: BCTokenState,
    callback: BCTokenResultCallback<String>,
) {
    // The state is checked before connectivity, so an unregistered SDK always gets
    // BCTokenNotAllowedException, even when offline.
    session.verifyState(BCSdkState.SDK_REGISTERED)

    if (!context.isNetworkConnected()) {
        throw BCTokenNoNetworkException()
    }

    // Run the request
    executeBackgroundRequest(callback) {
        httpsClient.countries
    }
}

@Throws(BCTokenException::class)
internal fun BCTokenManagerImpl.requestCountryConfig(
    context: Context,
    httpsClient: BCTokenHttpsClient,
    session: BCTokenState,
    countryCode: String,
    callback: BCTokenResultCallback<String>,
) {
    session.verifyState(BCSdkState.SDK_REGISTERED)

    if (!context.isNetworkConnected()) {
        throw BCTokenNoNetworkException()
    }

    // Run the request
    executeBackgroundRequest(callback) {
        httpsClient.getCountry(countryCode)
    }
}

@Throws(BCTokenException::class)
internal fun BCTokenManagerImpl.requestCurrencyRate(
    context: Context,
    httpsClient: BCTokenHttpsClient,
    session: BCTokenState,
    countryCode: String,
    callback: BCTokenResultCallback<String>,
) {
    session.verifyState(BCSdkState.SDK_REGISTERED)

    if (!context.isNetworkConnected()) {
        throw BCTokenNoNetworkException()
    }

    // Run the request
    executeBackgroundRequest(callback) {
        httpsClient.getCurrencyRate(countryCode)
    }
}

@Throws(BCTokenException::class)
internal fun BCTokenState.verifyState(vararg validStates: BCSdkState) {
    // First check the state
    val currentState = sdkState
    // If no states are passed, the loop never runs and isAllowed stays false, so the call always
    // throws.
    var isAllowed = false
    for (item in validStates) {
        // A compareTo result of zero means the current state equals this state, so the loop stops
        // at the first match.
        isAllowed = currentState.compareTo(item) == 0
        if (isAllowed) break
    }
    if (!isAllowed) {
        throw BCTokenNotAllowedException()
    }
}

private fun executeBackgroundRequest(
    callback: BCTokenResultCallback<String>,
    backgroundFunc: () -> String,
) {
    val resultFunc: (String) -> Unit = { result -> callback.onResult(result) }
    val errorFunc: (BCTokenException) -> Unit = { error -> callback.onError(error) }

    // Run the request in a background thread
    @SuppressLint("StaticFieldLeak")
    val backgroundTask = object : BCBackgroundTask<Void, Void, String>() {
        // The blocking httpsClient call runs here in the background, not on the thread that made
        // the request.
        override fun handleBackground(vararg params: Void): String = backgroundFunc()

        override fun handleResult(result: String) {
            resultFunc(result)
        }

        override fun handleError(error: Exception) {
            // Only the original message is logged, so the callback never sees the cause or
            // exception type of any failure.
            BCLog.e("BCTokenManager", error.message)
            // Any failure is reported to the caller as an internal error
            errorFunc(BCTokenInternalException())
        }
    }
    backgroundTask.executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
}
