/*
 * Stand-in for the Adjust web bridge (com.adjust.sdk.webbridge), which the registry does not serve.
 * The real bridge lets a web page's Adjust script send attribution events through the app to the
 * Adjust service, which can't be had here; this one keeps the web view it was bound to and
 * forwards nothing.
 */
package com.adjust.sdk.webbridge

import android.app.Application
import android.webkit.WebView
import java.lang.ref.WeakReference

object AdjustBridge {
    private var webView: WeakReference<WebView>? = null

    /** Binds the bridge to the web view that shows a page; a later call replaces it. */
    @JvmStatic
    fun registerAndGetInstance(application: Application, webView: WebView?): AdjustBridge {
        this.webView = webView?.let { WeakReference(it) }
        return this
    }

    /** Releases the bound web view. */
    @JvmStatic
    fun unregister() {
        webView = null
    }

    /** The web view the bridge is bound to, or null. */
    @JvmStatic
    fun registeredWebView(): WebView? = webView?.get()
}
