/*
 * A Glide target that puts the loaded drawable into a View's background instead of an ImageView's
 * image. It puts the fallback drawable back when a load fails or the request is cleared.
 */
package com.zalrelio.ui.image

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrelio.ui.R

class ViewBackgroundTarget(private val targetView: View) : CustomViewTarget<View, Drawable>(targetView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.invalidateDrawable(resource)
        targetView.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The error drawable passed in is ignored, and the fallback is always shown.
        targetView.background = AppCompatResources.getDrawable(targetView.context, R.drawable.fallback)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        targetView.background = AppCompatResources.getDrawable(targetView.context, R.drawable.fallback)
    }
}
