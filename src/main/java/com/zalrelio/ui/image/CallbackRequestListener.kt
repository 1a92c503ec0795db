/*
 * Passes Glide request outcomes to an ImageLoader.LoaderCallback, calling onSuccess when a
 * drawable is ready and onFailed when the load fails.
 */
package com.zalrelio.ui.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CallbackRequestListener(private val callback: ImageLoader.LoaderCallback) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                 dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback.onSuccess()
        // Returning false lets Glide still set the resource on its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        callback.onFailed()
        // Returning false lets Glide still run its own failure handling on the target.
        return false
    }
}
