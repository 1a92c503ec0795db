/*
 * Reacts to a WebView's page lifecycle and reports outcomes through constructor lambdas and an
 * optional callback. onPageStarted clears the error flag and latch for a new navigation, or
 * records a host-lookup error when offline and no local load is allowed. The error hooks record
 * errors only for the main page and sort them in handleError. onPageFinished then shows the page,
 * clears history and fires the load callbacks only if no error was recorded.
 * shouldOverrideUrlLoading sends mailto:, tel: and https PDF links elsewhere, then asks
 * customUrlLoading, then falls back to the default.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import at.privatra.sdk.bluecodesdk.business.models.BCUiNetworkError
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.network.BCNetworkUtil

import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

open class CommonWebViewClient(
    private val context: Context,
    private val clearHistory: () -> Unit,
    private val loadUrl: (String) -> Unit,
    private val onInitialPageLoaded: (() -> Unit)? = null,
    private val goBack: () -> Unit,
    private val setVisibility: (Int) -> Unit,
    private val onTitleUpdated: ((title: String?) -> Unit)? = null,
    private val loadLocal: () -> Boolean = { false },
    private val onPageLoaded: (() -> Unit)? = null
) : WebViewClient(), KoinComponent {
    // Receives network errors and mailto/tel links; while null, those events are dropped without
    // notice.
    var callback: CommonWebViewCallback? = null
    // Set by handleError and cleared in onPageStarted; while true, onPageFinished does not show
    // the page or fire callbacks.
    private var errorOccurred: Boolean  = false
    // Set for a main-page 404 so the next onPageStarted returns early, before it can clear
    // errorOccurred.
    private var skipNextPageStart = false
    // Asked last in shouldOverrideUrlLoading; returning true consumes the URL.
    var customUrlLoading: ((String) -> Boolean)? = null
    // Each error hook swaps in a latch of one and releases it on exit, so the await in
    // onPageFinished returns once any running hook has finished.
    private var pageLatch: CountDownLatch = CountDownLatch(0)
    // Flips to true on the first successful load and back to false when the view shows
    // about:blank, so onInitialPageLoaded fires once per such cycle.
    var isInitialPageLoaded = AtomicBoolean(false)

    companion object {
        /**
         * Calls [goBack] on the given client.
         */
        private fun runGoBack(client: CommonWebViewClient) {
            client.goBack()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This older overload only swaps in a released latch; it never sets errorOccurred.
        pageLatch = CountDownLatch(1)
        pageLatch.countDown()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        pageLatch = CountDownLatch(1)
        val failedUrl = view?.url?.split("?")?.get(0)
        val requestUrl =
            request?.url?.toString()?.split("?")?.get(0)

        if (failedUrl != null) {
            if (failedUrl.equals("about:blank", true) || failedUrl == requestUrl) {
                handleError(error?.errorCode)
            }
        }

        pageLatch.countDown()
    }

    private fun handleError(errorCode: Int?) {
        errorOccurred = true

        when(errorCode) {
            // Only these two codes reach the callback; any other code just marks errorOccurred.
            404, WebViewClient.ERROR_HOST_LOOKUP -> {
                callback?.onError(BCUiNetworkError)
            }
            WebViewClient.ERROR_UNSUPPORTED_SCHEME -> {
                // go back after a short delay on the main thread
                Handler(Looper.getMainLooper()).postDelayed({ runGoBack(this) }, 100)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Stripped of its query, the finished URL must equal the view's current URL and not be
        // about:blank; otherwise, as for intermediate pages, nothing is shown.
        val urlWithoutParams = url?.split("?")?.get(0)
        val failedUrl = view?.url?.split("?")?.get(0)

        if (failedUrl != null) {
            if (!failedUrl.equals("about:blank", true) && failedUrl == urlWithoutParams) {
                // wait for the page to load
                try {
                    pageLatch.await()
                } catch (ignored: InterruptedException) {
                }
                if (!errorOccurred && url?.equals("about:blank", true) != true) {
                    // compareAndSet lets only the first success after a reset call
                    // onInitialPageLoaded.
                    if (isInitialPageLoaded.compareAndSet(false, true)) {
                        onInitialPageLoaded?.invoke()
                    }
                    onPageLoaded?.invoke()
                    clearHistory()
                    onTitleUpdated?.invoke(view?.title)
                    setVisibility(View.VISIBLE)
                }
            }
        }

        // Kotlin's nullable equals returns false for a null URL, so a null view URL leaves the
        // flag as it is.
        if (failedUrl.equals("about:blank", true)) {
            isInitialPageLoaded.set(false)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (skipNextPageStart) {
            skipNextPageStart = false
            return
        }

        val isNetworkConnected = BCNetworkUtil.isNetworkConnected(context)
        // Returning here skips the reset below, so errorOccurred stays true and onPageFinished
        // keeps the page hidden.
        if (!isNetworkConnected && !loadLocal()) {
            handleError(WebViewClient.ERROR_HOST_LOOKUP)
            return
        }

        pageLatch = CountDownLatch(0)
        errorOccurred = false

        // mailto and tel are also caught here, besides shouldOverrideUrlLoading, for navigations
        // that start without going through it.
        if (url?.startsWith("mailto:") == true) {
            callback?.loadMailto(url)
        } else if (url?.startsWith("tel:") == true) {
            callback?.loadPhone(url)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        pageLatch = CountDownLatch(1)
        val requestUrl = request?.url?.toString()
        val errorCode = errorResponse?.statusCode

        when (errorCode) {
            404 -> {
                // Unlike onReceivedError, this compares full URLs, queries included.
                if (view?.url == requestUrl) {
                    // this is the page with the 404
                    skipNextPageStart = true
                    handleError(errorCode)
                }
            }
        }

        pageLatch.countDown()
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Hands mailto:/tel: links to the callback.
     * Load PDFs with google docs viewer.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is consumed and reported as a network error.
        if (url == null) {
            callback?.onError(BCUiNetworkError)
            return true
        }

        if (url.startsWith("mailto:")) {
            callback?.loadMailto(url)
            return true
        } else if (url.startsWith("tel:")) {
            callback?.loadPhone(url)
            return true
        } else if (url.endsWith(".pdf") and
            url.startsWith("https://")
        ) {
            loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=%s".format(URLEncoder.encode(url, "UTF-8")))
            return true
        }
        // A null customUrlLoading or a false result lets the default handling decide.
        if (customUrlLoading?.invoke(url) == true) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
