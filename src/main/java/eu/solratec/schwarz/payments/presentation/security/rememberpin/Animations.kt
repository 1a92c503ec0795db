/*
 * Runs the RememberPin screen's view animations on the given coroutine scope and keeps handles to
 * them so they can be stopped together. fadeInTextViews fades two text views in while a dots
 * ticker loops in one of them. shakeViews shakes views sideways and then runs a callback. Every
 * started AnimatorSet is added to a list, and the ticker job is kept in a field. cancelAll cancels
 * both and resets them.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.view.isVisible
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.awaitAnimationEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Contains all the animations used for the RememberPin screen.
 * */
internal class Animations(
    private val scope: CoroutineScope,
) {
    /**
     * Holds only the most recent ticker job. A new fade-in replaces the reference.
     */
    private var animationJob: Job? = null
    private var animatorSets: ArrayList<AnimatorSet> = arrayListOf()

    /**
     * Shows a growing row of up to three dots in [textView], updated every 500 ms.
     * */
    private fun launchDotsJob(textView: TextView): Job {
        return scope.launch {
            textView.isVisible = true
            var dots = StringBuilder()
            // The ticker runs 500 ticks of 500 ms each, about 250 s in total. The text cycles ".",
            // "..", "...", "", and a tick with three dots resets to an empty builder.
            repeat(500) {
                if (dots.length < 3) {
                    dots = dots.apply {
                        append(".")
                    }
                } else {
                    dots = StringBuilder()
                }
                textView.text = dots.toString()
                delay(500)
            }
        }.also {
            animationJob = it
        }
    }

    /**
     * Cancels all running animations.
     * */
    fun cancelAll() {
        animatorSets.forEach {
            it.cancel()
        }
        // A fresh list is used so later calls do not touch sets that are already cancelled.
        animatorSets = arrayListOf()

        animationJob?.cancel()
        animationJob = null
    }

    fun fadeInTextViews(
        textView: TextView,
        dotTextView: TextView,
    ) {
        scope.launch {
            launchDotsJob(dotTextView).start()
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                listOf(textView, dotTextView).map { view ->
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
                },
            )
            animatorSet.duration = 700
            animatorSets.add(animatorSet)
            animatorSet.start()
        }
    }

    /**
     * onAnimationEnd runs only after the shake's awaitAnimationEnd returns, inside the same
     * coroutine.
     */
    fun shakeViews(vararg views: View, onAnimationEnd: () -> Unit) {
        scope.launch {
            // The values are X offsets in pixels with shrinking amplitude. They start and end at
            // 0, so the views come back to their place.
            val deltas = floatArrayOf(0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                views.map { view ->
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *deltas)
                },
            )
            animatorSet.duration = 700
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSets.add(animatorSet)
            animatorSet.start()
            animatorSet.awaitAnimationEnd()
            onAnimationEnd()
        }
    }
}
