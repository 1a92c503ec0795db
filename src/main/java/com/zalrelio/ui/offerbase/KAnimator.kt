/*
 * Plays a view Animation and forwards its start, repeat and end events to an optional
 * AnimationCallback. The Builder collects an Animation, given directly or loaded from an animation
 * resource, together with the callback. startForView then builds a KAnimator and runs it on the
 * view. A missing animation or callback never throws; it only writes a debug log.
 */
package com.zalrelio.ui.offerbase

import android.content.Context
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

/**
 * The constructor is private, so instances come only from Builder.startForView.
 */
internal class KAnimator private constructor(val animation: Animation?, val animationCallback: KAnimator.AnimationCallback?) {
    private fun start(view: android.view.View) {
        if (animation != null) {
            // Setting the listener replaces any listener already on this Animation, so sharing one
            // Animation between animators keeps only the latest callback.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    if (animationCallback != null) {
                        animationCallback.onAnimationEnd()
                    } else {
                        Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    if (animationCallback != null) {
                        animationCallback.onAnimationRepeat()
                    } else {
                        Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG)
                    }
                }

                override fun onAnimationStart(animation: Animation) {
                    if (animationCallback != null) {
                        animationCallback.onAnimationStart()
                    } else {
                        Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG)
                    }
                }
            })
            // Without an animation nothing runs and no callback fires.
            view.startAnimation(animation)
        } else {
            Log.d(TAG, ANIMATION_REFERENCE_ERROR_MSG)
        }
    }

    /**
     * Only onAnimationEnd must be overridden; start and repeat default to doing nothing.
     */
    abstract class AnimationCallback {
        open fun onAnimationStart() {

        }

        abstract fun onAnimationEnd()

        open fun onAnimationRepeat() {

        }
    }

    /**
     * Its fields are mutable and every setter returns the same instance, so a reused Builder keeps
     * the previous animation and callback.
     */
    data class Builder(var animation: Animation? = null, var animationCallback: KAnimator.AnimationCallback? = null) {
        fun withAnimation(animation: Animation): Builder {
            this.animation = animation
            return this
        }

        fun withAnimation(@AnimRes animationResourceId: Int, rootContext: Context): Builder {
            // The resource is loaded right away, when this method is called, not when the
            // animation starts.
            this.animation = AnimationUtils.loadAnimation(rootContext, animationResourceId)
            return this
        }

        fun startForView(view: android.view.View) {
            KAnimator(animation, animationCallback).start(view)
        }

        fun withCallback(animationCallback: KAnimator.AnimationCallback?): Builder {
            this.animationCallback = animationCallback
            return this
        }
    }

    companion object {
        private const val TAG = "Bounce Animator"

        private const val ANIMATION_CALLBACK_ERROR_MSG = "Did you forget to add an AnimationCallback?"
        private const val ANIMATION_REFERENCE_ERROR_MSG = "Did you forget to add an animation reference?"
    }
}
