/*
 * Adapts a String BCTokenManager callback so the suspended caller receives the string or has the
 * BCTokenException thrown.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DeclineReuseableMerchantTokenRequestCallback(private val continuation: CancellableContinuation<String>) : BCTokenManager.BCTokenResultCallback<String> {
    override fun onResult(result: String) {
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        // Each instance expects one outcome only, since resuming the same continuation twice
        // throws IllegalStateException.
        continuation.resumeWithException(error)
    }
}
