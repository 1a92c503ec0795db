/*
 * Resumes a waiting coroutine with the Boolean from BCTokenManager, or throws the BCTokenException
 * into it when the call fails.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ConfirmDmsRequestCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // Passing null as onCancellation attaches no cleanup to a value delivered after
        // cancellation.
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
