/*
 * Turns the biometric unlock callbacks into one suspended result: cancellation yields null, an
 * unlock result yields its Boolean, and either error kind is thrown to the caller.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenFingerprintException
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UnlockWithBiometricsCallback(private val continuation: CancellableContinuation<Boolean?>) : BCTokenManager.BCTokenFingerprintCallback {
    /**
     * A cancelled prompt is reported as null, which keeps it distinct from a false unlock result.
     */
    override fun onAuthenticationCancelled() {
        // The isActive checks let the first completing callback win, so later calls or calls after
        // cancellation are dropped rather than resuming twice.
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onAuthenticationError(error: BCTokenFingerprintException) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }

    override fun onAuthenticationFailed(error: BCTokenFingerprintException) {
        // Ignored; only errors and the unlock result resume the continuation
    }

    override fun onAuthenticationSucceeded() {
        // Ignored; only errors and the unlock result resume the continuation
    }

    override fun onUnlockError(error: BCTokenException) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }

    override fun onUnlockResult(result: Boolean) {
        if (continuation.isActive) continuation.resume(result)
    }
}
