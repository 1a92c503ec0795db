/*
 * Wraps a BCTokenManager QR-code callback so a suspended caller receives the BCTokenQRCodeResponse
 * or has the BCTokenException thrown at its suspension point.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenQRCodeResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ProcessQrCodeCallback(
    private val continuation: CancellableContinuation<BCTokenQRCodeResponse>,
) : BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse> {
    override fun onResult(result: BCTokenQRCodeResponse) {
        // At most one of onResult and onError may run per instance, because resuming an already
        // resumed continuation throws IllegalStateException.
        continuation.resume(result, null)
    }

    override fun onError(error: BCTokenException) {
        continuation.resumeWithException(error)
    }
}
