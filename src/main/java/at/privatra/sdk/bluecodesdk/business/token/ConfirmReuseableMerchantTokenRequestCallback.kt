/*
 * Converts a String-returning BCTokenManager callback into a coroutine resumption, handing back
 * the string or throwing the reported error.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ConfirmReuseableMerchantTokenRequestCallback(private val continuation: CancellableContinuation<String>) : BCTokenManager.BCTokenResultCallback<String> {
    override fun onResult(result: String) {
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        // A second call to either method on the same instance would resume twice and throw
        // IllegalStateException.
        continuation.resumeWithException(error)
    }
}
