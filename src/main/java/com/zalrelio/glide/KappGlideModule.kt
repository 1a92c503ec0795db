/*
 * Sets Glide's app-wide defaults. Decoded images prefer the 16-bit RGB_565 format, and every
 * GlideUrl-to-InputStream load goes through an OkHttp client that uses a 10-second connect timeout
 * and a 10-second read timeout.
 */
package com.zalrelio.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class KappGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // PREFER_RGB_565 stores 2 bytes per pixel instead of 4, so it halves bitmap memory, but
        // Glide may still choose ARGB_8888 for images that need alpha.
        val defaultRequestOptions =
            RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)

        builder.setDefaultRequestOptions(defaultRequestOptions)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val client = OkHttpClient.Builder()
            .connectTimeout(SOCKET_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(SOCKET_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .build()

        // replace removes the existing GlideUrl loaders, so this client handles every network
        // fetch.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    companion object {
        /**
         * Milliseconds, so 10000 means 10 s for each of connect and read.
         */
        private const val SOCKET_TIMEOUT = 10000
    }
}
