/*
 * Instances are built only through Builder. Builder collects a loaded Animation and an optional
 * callback, and startForView creates a fresh KAnimator each time. start installs a listener on the
 * animation, replacing any listener set before, then starts it on the view. A missing animation or
 * callback only logs a debug message. Without an animation, nothing runs and no callback fires.
 */
package com.zalrelio.uicore.offersbase

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

/**
 * Runs a view animation and forwards its events to an [AnimationCallback].
 */
class KAnimator private constructor(
    val animation: Animation?,
    val animationCallback: AnimationCallback?
) {

    private fun start(view: View) {

        // Animation reference check
        if (animation != null) {
            // setAnimationListener replaces any earlier listener. If the same Animation object is
            // reused across builders, events go only to the latest callback.
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    animationCallback?.onAnimationStart()
                        ?: run { Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG) }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animationCallback?.onAnimationEnd()
                        ?: run { Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG) }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    animationCallback?.onAnimationRepeat()
                        ?: run { Log.d(TAG, ANIMATION_CALLBACK_ERROR_MSG) }
                }
            })
            view.startAnimation(this.animation)
        } else {
            Log.d(TAG, ANIMATION_REFERENCE_ERROR_MSG)
            return
        }
    }

    /**
     * A data class with var fields, so one builder can be reconfigured and started again.
     */
    data class Builder(
        var animation: Animation? = null,
        var animationCallback: AnimationCallback? = null
    ) {
        fun startForView(view: View) {
            KAnimator(animation, animationCallback).start(view)
        }

        fun withAnimation(animation: Animation) = apply { this.animation = animation }

        /**
         * Loads the animation at once from resources, so an invalid id fails here rather than at
         * start.
         */
        fun withAnimation(@AnimRes animationResourceId: Int, rootContext: Context) =
            apply {
                this.animation = AnimationUtils.loadAnimation(rootContext, animationResourceId)
            }

        fun withCallback(animationCallback: AnimationCallback?) =
            apply { this.animationCallback = animationCallback }
    }

    /**
     * Only onAnimationEnd must be overridden; start and repeat default to doing nothing.
     */
    abstract class AnimationCallback {
        abstract fun onAnimationEnd()
        open fun onAnimationStart() {}
        open fun onAnimationRepeat() {}
    }

    companion object {
        private const val ANIMATION_REFERENCE_ERROR_MSG =
            "Did you forget to add an animation reference?"
        private const val ANIMATION_CALLBACK_ERROR_MSG =
            "Did you forget to add an AnimationCallback?"

        private const val TAG = "Bounce Animator"
    }
}
