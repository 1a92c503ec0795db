/*
 * Provides a WebView chrome client that returns a 10x10 solid black bitmap as the default video
 * poster. The bitmap is created on first request and reused afterwards. Before window creation is
 * delegated to the base class, the requesting WebView's background is painted black.
 */
package com.calbedex.android_sdk.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class CustomWebChromeClient : WebChromeClient() {
    private val lock = Any()

    private var defaultVideoPoster: Bitmap? = null

    override fun getDefaultVideoPoster(): Bitmap? {
        // The null check is repeated inside the lock so that only one poster is created when
        // several threads call at once.
        if (defaultVideoPoster == null) {
            synchronized(lock) {
                if (defaultVideoPoster == null) {
                    val poster = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    val paint = Paint()
                    paint.color = Color.BLACK
                    val canvas = Canvas(poster)
                    canvas.drawRect(0f, 0f, 10f, 10f, paint)
                    defaultVideoPoster = poster
                }
            }
        }
        return defaultVideoPoster
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // The background is set before delegating; the base class decides the returned result.
        view?.setBackgroundColor(Color.BLACK)
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
