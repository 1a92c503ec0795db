/*
 * Loads image URLs with Glide into an ImageView, with an optional placeholder, rounded corners and
 * a completion callback, or into any View's background through ViewBackgroundTarget. Each URL is
 * first passed through MyraRequestBuilder to build the model Glide loads. The two-argument entry
 * points catch exceptions thrown while starting a load and report them through remoteLogger. The
 * five-argument overload catches nothing, so its callers see those exceptions. clearPendingLoads
 * stops Glide's work for an ImageView.
 */
package com.zalrelio.ui.image

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalrelio.ui.R
import com.zalrelio.util.MyraRequestBuilder
import com.zalrelio.util.logging.RemoteLogger
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ImageLoader {
    /**
     * Injected by AndroidAnnotations and used only when an exception is logged.
     */
    @Bean
    protected open lateinit var remoteLogger: RemoteLogger

    open fun loadImageUrlIntoImageView(imageUrl: String?, targetImageView: ImageView) {
        try {
            // Uses the fallback placeholder, no callback and no corner rounding.
            loadImageUrlIntoImageView(imageUrl, targetImageView, null, true)
        } catch (exception: Exception) {
            logRemoteException(exception)
        }
    }

    open fun loadImageUrlIntoImageView(imageUrl: String?, targetImageView: ImageView, callback: LoaderCallback?, placeholder: Boolean, roundedCorner: Int = 0) {
        val builder = Glide.with(targetImageView)
                .load(MyraRequestBuilder.builder().build(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if (placeholder) {
            builder.placeholder(R.drawable.fallback)
        }
        // Zero or negative radii apply fitCenter alone, so no corner rounding is applied by default.
        if (roundedCorner > 0) {
            // The radius goes to RoundedCorners, which applies it after FitCenter has scaled the
            // image.
            builder.transform(FitCenter(), RoundedCorners(roundedCorner))
        } else {
            builder.fitCenter()
        }
        // With no callback, no listener is attached, so success or failure goes unreported.
        if (callback != null) {
            builder.listener(CallbackRequestListener(callback))
        }
        builder.into(targetImageView)
    }

    private fun loadImageUrlIntoView(imageUrl: String, targetView: View) {
        // Background loads differ from ImageView loads: they cache with RESOURCE and use
        // centerCrop.
        Glide.with(targetView)
                .load(MyraRequestBuilder().build(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.fallback)
                .centerCrop()
                .into(ViewBackgroundTarget(targetView))
    }

    private fun logRemoteException(exception: Exception) {
        // Wrapping keeps the original exception as the cause, so its stack trace is logged too.
        remoteLogger.logException(RuntimeException("Failed to load image with Glide", exception))
    }

    open fun clearPendingLoads(targetImageView: ImageView) {
        // Clearing through Glide cancels any pending request for this ImageView.
        Glide.with(targetImageView).clear(targetImageView)
    }

    open fun loadImageUrlInto(imageUrl: String, targetView: View) {
        try {
            loadImageUrlIntoView(imageUrl, targetView)
        } catch (exception: Exception) {
            logRemoteException(exception)
        }
    }

    interface LoaderCallback {
        fun onSuccess()
        fun onFailed()
    }
}
