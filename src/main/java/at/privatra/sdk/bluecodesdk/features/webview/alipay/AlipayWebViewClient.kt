/*
 * Intercepts the web view's navigations by installing shouldOverrideUrl as customUrlLoading. A URL
 * that matches a known prefix is turned into a callback event and consumed by returning true. Any
 * other URL returns false and loads normally.
 */
package at.privatra.sdk.bluecodesdk.features.webview.alipay

import android.content.Context
import android.net.Uri

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient
import at.privatra.sdk.bluecodesdk.utils.tryOrNull

/**
 * Client to receive various events from the [AlipayWebView]
 * @param loadUrl loading urls in the [AlipayWebView]
 * @param onInitialPageLoaded event for the initial page load
 * @param clearHistory clears the history of the [AlipayWebView]
 */
internal class AlipayWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (url: String) -> Unit,
    onInitialPageLoaded: (() -> Unit)? = null,
    goBack: () -> Unit,
    setVisibility: (visibility: Int) -> Unit,
    onPageLoaded: (() -> Unit)? = null
) : CommonWebViewClient(
    context,
    clearHistory,
    loadUrl,
    onInitialPageLoaded,
    goBack,
    setVisibility,
    onPageLoaded = onPageLoaded
) {

    init {
        customUrlLoading = this::shouldOverrideUrl
    }

    private fun shouldOverrideUrl(url: String): Boolean {
        // The first matching branch wins, and every branch that matches consumes the URL, even
        // when it calls nothing.
        when {
            url.startsWith(URL_SCHEME_PRIVATRA) -> callback?.onClose()

            // For "...ac-fe-adaptor?ACCodeValue=123", onPayment("123") is called. If the parse
            // fails, the parameter is missing or the callback is the wrong type, no event is sent.
            url.startsWith(URL_PAYMENT) -> {
                tryOrNull {
                    Uri.parse(url)
                }?.getQueryParameter("ACCodeValue")?.let {
                    (callback as? AlipayWebViewCallback)?.onPayment(it)
                }
            }

            url.startsWith(URL_SCHEME_EXTERNAL_BROWSER) -> {
                callback?.loadExternalBrowser(
                    "https://${url.substring(URL_SCHEME_EXTERNAL_BROWSER.length, url.length)}"
                )
            }

            url.startsWith(URL_HTTPS) &&
                    Uri.parse(url).host == "play.google.com" -> {
                callback?.loadExternalBrowser(url)
            }

            url.startsWith(URL_LOAD) -> Unit

            else -> return false
        }

        return true
    }

    companion object {
        private const val URL_SCHEME_PRIVATRA = "privatra://"
        private const val URL_HTTPS = "https://"
        private const val URL_SCHEME_EXTERNAL_BROWSER = "externalbrowser://"
        private const val URL_PAYMENT = "https://render.alipay.com/p/w/ac-fe-adaptor"
        private const val URL_LOAD = "http://"
    }
}
