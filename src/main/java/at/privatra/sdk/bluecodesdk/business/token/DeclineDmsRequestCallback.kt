/*
 * Lets a suspended caller await a Boolean from BCTokenManager, which resumes it with the value or
 * throws the BCTokenException.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DeclineDmsRequestCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // A null onCancellation means a result arriving after cancellation triggers no cleanup.
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
