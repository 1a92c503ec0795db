/*
 * Suspends a coroutine until an Animator ends. It resumes normally on a natural end and cancels
 * the coroutine if the animation was cancelled. It does not start the animator, and an animation
 * that has already ended sends no further end event.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.animation.Animator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun Animator.awaitAnimationEnd() {
    suspendCancellableCoroutine<Unit> { continuation ->
        var normalEnd = true
        // Cancelling the coroutine also cancels the animation.
        continuation.invokeOnCancellation { cancel() }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                removeListener(this)
                if (continuation.isActive) {
                    if (normalEnd) {
                        continuation.resume(Unit)
                    } else {
                        continuation.cancel()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Animator calls onAnimationCancel before onAnimationEnd, so this flag marks the
                // end that follows as a cancellation.
                normalEnd = false
            }

            override fun onAnimationStart(animation: Animator) {
                normalEnd = true
            }
        })
    }
}
