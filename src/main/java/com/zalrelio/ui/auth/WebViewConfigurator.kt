/*
 * Prepares a WebView for the pages it loads: it either accepts third-party cookies or wipes every
 * stored cookie, and in both cases it turns on JavaScript and DOM storage.
 */
package com.zalrelio.ui.auth

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class WebViewConfigurator @Inject constructor() {

    private fun removeAllCookies(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // removeAllCookies runs asynchronously and has no callback here, so cookies may still
        // exist when the method returns.
        cookieManager.removeAllCookies(null)
    }

    fun removeAllCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
    }

    fun setup(webView: WebView, allowCookies: Boolean) {
        if (allowCookies) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        } else {
            removeAllCookies(webView)
        }

        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
    }
}
