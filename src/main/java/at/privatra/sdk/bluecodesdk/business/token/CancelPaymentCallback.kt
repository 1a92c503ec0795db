/*
 * Bridges the Boolean result of a BCTokenManager call into a suspended coroutine, resuming with
 * the value or rethrowing the error there.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CancelPaymentCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {

    override fun onResult(result: Boolean) {
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        // Only one of the two callbacks may run per instance, because a second resume of the
        // continuation throws IllegalStateException.
        continuation.resumeWithException(error)
    }
}
