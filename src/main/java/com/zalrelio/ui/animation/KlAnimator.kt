/*
 * Runs circular reveal and conceal animations centred on a view's bottom-right corner, each
 * lasting ANIMATION_DURATION milliseconds. Conceal shrinks the clip to nothing and leaves hiding
 * to the caller's listener. Reveal makes the view visible before it grows the clip.
 */
package com.zalrelio.ui.animation

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max
import org.androidannotations.annotations.EBean

@EBean
open class KlAnimator {

    companion object {
        private const val ANIMATION_DURATION = 500L
    }

    fun circularConcealAnimation(view: View, animatorListener: Animator.AnimatorListener?) {
        // A radius of 1.5 times the longer side reaches the far top-left corner, so a 400x300 view
        // gives 600.
        val radius = max(view.width, view.height) * 1.5f
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(view, view.width, view.height, radius, 0f)
        circularReveal.duration = ANIMATION_DURATION
        circularReveal.addListener(animatorListener)
        circularReveal.start()
    }

    fun circularRevealAnimation(view: View) {
        val radius = max(view.width, view.height) * 1.5f
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(view, view.width, view.height, 0f, radius)
        circularReveal.duration = ANIMATION_DURATION
        // The view is made visible before start so the growing clip is drawn from the first frame.
        view.visibility = View.VISIBLE
        circularReveal.start()
    }
}
