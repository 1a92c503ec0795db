/*
 * Suspends until an Animator ends. It resumes when the animation finishes normally and cancels the
 * coroutine if the animation was cancelled. Cancelling the coroutine also cancels the animator.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.animation.Animator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Animator.awaitAnimationEnd() = suspendCancellableCoroutine<Unit> { cont ->
    cont.invokeOnCancellation {
        // Stops the animation when the waiting coroutine is cancelled, so it does not keep running
        // unobserved.
        cancel()
    }

    val listener = object : Animator.AnimatorListener {
        private var shouldResume = true

        override fun onAnimationStart(animation: Animator) {
            // Resetting the flag on start lets a restart after an earlier cancel still resume the
            // coroutine.
            shouldResume = true
        }

        override fun onAnimationCancel(animation: Animator) {
            // Animator calls onAnimationEnd after onAnimationCancel, so this flag tells
            // onAnimationEnd to cancel instead of resuming.
            shouldResume = false
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Removing the listener makes it act only once.
            removeListener(this)
            // The isActive check stops the code from resuming or cancelling a continuation that
            // has already completed.
            if (cont.isActive) {
                if (shouldResume) {
                    cont.resume(Unit)
                } else {
                    cont.cancel()
                }
            }
        }
    }
    addListener(listener)
}
