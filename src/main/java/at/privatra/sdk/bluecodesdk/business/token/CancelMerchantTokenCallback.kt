/*
 * Adapts a Boolean BCTokenManager callback to coroutines: the suspended caller gets the result
 * back or sees the BCTokenException thrown.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CancelMerchantTokenCallback(private val continuation: CancellableContinuation<Boolean>) : BCTokenManager.BCTokenResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // No onCancellation handler is given, so a late result after cancellation is simply
        // dropped.
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
