/*
 * Lets a coroutine suspend on a Boolean BCTokenManager result, resuming it with the value or
 * throwing the reported BCTokenException.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ApprovePaymentCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        continuation.resume(result, null)
    }

    /**
     * At most one of onResult and onError may fire per instance, since resuming an already resumed
     * continuation throws IllegalStateException.
     */
    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
