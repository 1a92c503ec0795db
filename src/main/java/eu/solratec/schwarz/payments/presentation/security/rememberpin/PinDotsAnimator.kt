/*
 * Runs the PIN screen's view animations inside a caller-supplied coroutine scope. It fades in two
 * text views while a dots indicator loops on one of them, and it shakes views horizontally before
 * calling back. Every started AnimatorSet is kept in a list and the dots coroutine in dotsJob, so
 * cancelAll can stop all of them.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.awaitAnimationEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinDotsAnimator(private val scope: CoroutineScope) {
    /**
     * Sets are added on start and only removed when cancelAll replaces the list.
     */
    private var animators = mutableListOf<AnimatorSet>()
    /**
     * Holds the latest dots coroutine so cancelAll can cancel it.
     */
    private var dotsJob: Job? = null

    // Cycles the text through "", ".", "..", "..." every 500 ms
    private fun startDots(view: TextView): Job = scope.launch {
        view.visibility = View.VISIBLE
        var text = ""
        // The loop is bounded: 500 ticks of 500 ms each, about 250 s, after which the text stays
        // at its last value.
        repeat(500) {
            text = if (text.length < 3) "$text." else ""
            view.text = text
            delay(500)
        }
    }.also { dotsJob = it }

    fun cancelAll() {
        animators.forEach { it.cancel() }
        // A fresh list is used so later animations are tracked apart from the cancelled ones.
        animators = mutableListOf()
        dotsJob?.cancel()
        dotsJob = null
    }

    fun animateTextViewsIn(textView: TextView, dotTextView: TextView) {
        scope.launch {
            startDots(dotTextView).start()
            animators.add(AnimatorSet().apply {
                playTogether(
                    listOf(textView, dotTextView).map {
                        ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f)
                    }
                )
                duration = 700
                start()
            })
        }
    }

    fun shakeViews(views: Array<View>, onAnimationEnd: () -> Unit) {
        scope.launch {
            // Translation offsets in pixels swing right 25, left 25, then shrink through 15 and 6,
            // ending at 0 so the views settle where they started.
            val values = floatArrayOf(0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    views.map { textView ->
                        ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, *values)
                    }
                )
                duration = 700
                interpolator = AccelerateDecelerateInterpolator()
            }
            animators.add(animatorSet)
            animatorSet.start()
            animatorSet.awaitAnimationEnd()
            // Called only after awaitAnimationEnd returns, in the same coroutine as the shake.
            onAnimationEnd()
        }
    }
}
