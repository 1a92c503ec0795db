/*
 * Shakes a view sideways by running seven translationX animations one after another.
 */
package com.zalrelio.mpay.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.zalrelio.common.facade.mpay.MPayAnimator

class MPayNoCreditCardAnimator : MPayAnimator {

    private fun getTranslationXAnimator(view: View, value: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            value
        ).apply {
            duration = 1L
            // With a 70 ms delay and a 1 ms duration, each step jumps almost at once, so the seven
            // steps take about 7 × 71 ms, roughly half a second.
            startDelay = 70L
        }

    override fun animate(view: View) {
        AnimatorSet().apply {
            // Each value is an absolute translationX target in pixels, so the view moves between
            // −6 and 6 around its position.
            playSequentially(
                getTranslationXAnimator(view, -3f),
                getTranslationXAnimator(view, 6f),
                getTranslationXAnimator(view, -6f),
                getTranslationXAnimator(view, 6f),
                getTranslationXAnimator(view, -6f),
                getTranslationXAnimator(view, 6f),
                getTranslationXAnimator(view, -3f)
            )
        }.start()
    }
}
