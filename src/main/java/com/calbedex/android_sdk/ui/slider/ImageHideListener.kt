package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Removes the handler's placeholder image once its fade-out ends.
 */
internal class ImageHideListener(private val activity: CalbedexMeHandlerActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.imageView.visibility = View.GONE
    }
}
