/*
 * Holds the settings and callbacks for one WebView in an immutable value: extra request headers,
 * settings flags, a user-agent transform, named objects for the JavaScript bridge, and hooks for
 * page start, finish, error, navigation, progress, creation and first interaction. A null callback
 * means no hook is set. The companion factory builds the search-results variant by wrapping
 * simpler caller callbacks into the WebView-shaped ones.
 */
package com.zalrelio.marketplace.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * By default JavaScript, DOM storage, overview mode, wide viewport, file access and content access
 * are all on, and cacheMode is WebSettings.LOAD_DEFAULT. cacheMode is an Int, so it should hold
 * one of the WebSettings cache-mode constants.
 */
data class WebViewConfig(
    val headers: Map<String, String> = emptyMap(),
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val loadWithOverviewMode: Boolean = true,
    val useWideViewPort: Boolean = true,
    val userAgentBuilder: ((String) -> String)? = null,
    val javascriptInterfaces: Map<String, Any> = emptyMap(),
    val onPageStarted: ((String, Bitmap?) -> Unit)? = null,
    val onPageFinished: ((String) -> Unit)? = null,
    val onReceivedError: ((WebResourceRequest, WebResourceError) -> Unit)? = null,
    val shouldOverrideUrlLoading: ((WebResourceRequest) -> Boolean)? = null,
    val onProgressChanged: ((Int) -> Unit)? = null,
    val allowFileAccess: Boolean = true,
    val allowContentAccess: Boolean = true,
    val cacheMode: Int = WebSettings.LOAD_DEFAULT,
    val onWebViewCreated: ((WebView) -> Unit)? = null,
    val onFirstInteractionPoint: (() -> Unit)? = null
) {
    /**
     * The factory registers analyticsWebInterface under "analytics" and eventInterface under
     * "event". It drops the favicon Bitmap and the finished URL, and turns a load error into its
     * request URL and description strings. Fields it doesn't pass keep their defaults, so
     * shouldOverrideUrlLoading and onProgressChanged stay null.
     */
    companion object {
        /**
         * Creates a configuration for search results WebView.
         */
        @Suppress("LongParameterList")
        fun createSearchResultsConfig(
            headers: Map<String, String>,
            analyticsWebInterface: Any,
            eventInterface: Any,
            onPageLoadStarted: (String) -> Unit,
            onPageLoadFinished: () -> Unit,
            onResourceLoadError: (String, String) -> Unit,
            onFirstInteractionPoint: () -> Unit,
            userAgentBuilder: (String) -> String
        ) = WebViewConfig(
            headers = headers,
            userAgentBuilder = userAgentBuilder,
            javascriptInterfaces = mapOf(
                "analytics" to analyticsWebInterface,
                "event" to eventInterface
            ),
            onPageStarted = { url, _ -> onPageLoadStarted(url) },
            onPageFinished = { _ -> onPageLoadFinished() },
            onReceivedError = { request, error ->
                onResourceLoadError(
                    request.url.toString(),
                    error.description.toString()
                )
            },
            onFirstInteractionPoint = onFirstInteractionPoint
        )
    }
}
