/*
 * Turns a BCTokenManager Boolean callback into the resumption of a suspended coroutine, either
 * with the result or with the thrown error.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ApproveMerchantTokenCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // A null onCancellation means nothing runs if the value arrives after the coroutine was
        // cancelled.
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
