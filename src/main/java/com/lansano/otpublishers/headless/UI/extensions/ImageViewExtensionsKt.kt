/*
 * Applies colors given as strings to image views and loads a remote logo through Glide. The tint
 * and color-filter helpers do nothing on a null or empty string. loadLogo logs each load's outcome
 * and shows the fallback drawable when the url is null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R

internal fun ImageView.setDrawableTint(colorString: String?) {
    if (!colorString.isNullOrEmpty()) {
        drawable.setTint(Color.parseColor(colorString))
    }
}

internal fun ImageView.loadLogo(tag: String,
                       url: String?,
                       @DrawableRes drawableRes: Int = R.drawable.ic_ot,
                       timeout: Int = 10000) {
    // Only logs; both callbacks return false, so Glide still sets the image or handles the failure
    // itself.
    val listener = object : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            OTLogger.info(tag, "Logo shown for Banner for url $url")
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            OTLogger.info(tag, "Logo shown for Banner failed for url $url")
            return false
        }

    }

    // The timeout is in milliseconds, so the default waits 10 seconds for the fetch.
    Glide.with(this).load(url).fitCenter()
            .fallback(drawableRes).listener(listener).timeout(timeout)
            .into(this)
}

internal fun ImageView.setColorFilter(colorString: String?) {
    if (!colorString.isNullOrEmpty()) {
        // SRC_IN keeps the image's alpha shape and replaces its colors with the given one.
        setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_IN)
    }
}
