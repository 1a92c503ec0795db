package com.zalrelio.ui.auth

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.webbridge.AdjustBridge
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.ui.R
import com.zalrelio.util.isReadyForInvocation

/**Custom [WebViewClient] */
@StabilityInferred(parameters = 0)
abstract class KWebViewClient(val activity: ComponentActivity) : WebViewClient(),
    DefaultLifecycleObserver {

    /**
     * Called when an HTTP request returns an error HTTP status code. This is triggered for
     * any resource (images, iframe, etc), not just for the main page.
     *
     * @param view          the [WebView] that is initiating the callback.
     * @param request       the [WebResourceRequest] used to retrieve the error info
     * @param errorResponse the [WebResourceResponse] used to retrieve the error info
     */
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse,
    ) {
        // When request is null, the safe call yields null and toString() turns it into the text
        // "null", so the hook always receives a non-null string.
        val url = request?.url.toString()
        val statusCode = errorResponse.statusCode
        val reasonPhrase = errorResponse.reasonPhrase
        onReceivedHttpError(url, statusCode, reasonPhrase)
    }

    /**
     * The url default is never used here: the overload above always passes a string.
     */
    protected abstract fun onReceivedHttpError(url: String? = null, httpErrorCode: Int, errorDescription: String)

    /**
     * Give the host application a chance to take control when a URL is about to be loaded in the
     * current WebView. If a WebViewClient is not provided, by default Activity Manager will decide
     * how to respond to the URL, which might cause the URL to be loaded in a browser app on the
     * device. If a WebViewClient is provided, it is the application's decision whether the given
     * URL should be loaded by this WebView or as a new Intent dispatched to the Activity Manager.
     * <p>
     * When the WebView encounters a slow-loading URL, it will defer loading it until the host has
     * consumed pending touch events. The shouldOverrideUrlLoading callback can be used as a signal
     * that the loading was intentionally ignored, for example because an intent was started for
     * the URL.
     * <p>
     * Returning true causes the WebView to abort loading the URL. This cancels all page loading,
     * including the current one.
     * <p>
     * If a WebViewClient is not provided, the default is to return false, which causes the WebView
     * to use the current WebView to load the URL.
     * <p>
     * If the WebViewClient throws an exception while executing this callback, a load cancelation
     * for that navigation will be remembered for a future navigation, and this invocation of the
     * callback will be treated as if returning true.
     * <p>
     * {@code request.isRedirect()} may be used starting from {@link Build.VERSION_CODES#LOLLIPOP}
     * to detect server redirects. It may be inaccurate when JavaScript or meta tags perform
     * client-side redirects but should work well in most cases.
     *
     *
     * @param view    The WebView that is initiating the callback.
     * @param request Object containing the details of the request.
     * @return True if the host application wants to leave the current WebView
     * and handle loading the URL itself, otherwise return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request reaches the hook as the text "null", not as null, so a prefix check
        // against a real URL simply fails.
        return onShouldOverrideUrl(view, request?.url.toString())
    }

    /**
     * Give the host application a chance to take control when a URL is about to be loaded in the
     * current WebView. If a WebViewClient is not provided, by default Activity Manager will decide
     * how to respond to the URL, which might cause the URL to be loaded in a browser app on the
     * device. If a WebViewClient is provided, it is the application's decision whether the given
     * URL should be loaded by this WebView or as a new Intent dispatched to the Activity Manager.
     * <p>
     * When the WebView encounters a slow-loading URL, it will defer loading it until the host has
     * consumed pending touch events. The shouldOverrideUrlLoading callback can be used as a signal
     * that the loading was intentionally ignored, for example because an intent was started for
     * the URL.
     * <p>
     * Returning true causes the WebView to abort loading the URL. This cancels all page loading,
     * including the current one.
     * <p>
     * If a WebViewClient is not provided, the default is to return false, which causes the WebView
     * to use the current WebView to load the URL.
     * <p>
     * If the WebViewClient throws an exception while executing this callback, a load cancelation
     * for that navigation will be remembered for a future navigation, and this invocation of the
     * callback will be treated as if returning true.
     * <p>
     * {@code request.isRedirect()} may be used starting from {@link Build.VERSION_CODES#LOLLIPOP}
     * to detect server redirects. It may be inaccurate when JavaScript or meta tags perform
     * client-side redirects but should work well in most cases.
     *
     *
     * @param view The WebView that is initiating the callback.
     * @param url  The URL to be loaded.
     * @return True if the host application wants to leave the current WebView
     * and handle loading the URL itself, otherwise return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // This older overload and the request-based one both route to the same hook, so subclasses
        // only implement onShouldOverrideUrl.
        return onShouldOverrideUrl(view, url)
    }

    protected abstract fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean

    protected abstract fun onPageLoadStarted(view: WebView?, url: String?)

    /**
     * The observer is only added from onPageFinished, so this unregister runs only after a page
     * has finished loading while the activity was ready.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AdjustBridge.unregister()
    }

    /**
     * This callback is not final, unlike onPageStarted, so a subclass that overrides it also
     * replaces the observer and bridge registration below.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Only forward the callback while the activity is ready
        if (activity.isReadyForInvocation()) {
            onPageLoadFinished(view, url)
            // This runs on every finished page. LifecycleRegistry keeps one entry per observer, so
            // repeated calls do not add duplicate onDestroy callbacks.
            activity.lifecycle.addObserver(this)
            // The bridge is bound to the WebView that just finished loading, and is released again
            // in onDestroy.
            AdjustBridge.registerAndGetInstance(
                activity.application,
                view
            )
        }
    }

    /**
     * Notify the host application that a page has started loading. This method
     * is called once for each main frame load so a page with iframes or
     * framesets will call onPageStarted one time for the main frame. This also
     * means that onPageStarted will not be called when the contents of an
     * embedded frame changes, i.e. clicking a link whose target is an iframe,
     * it will also not be called for fragment navigations (navigations to
     * #fragment_id).
     *
     * @param view    The webView initiating the callback.
     * @param url     The url of the page.
     * @param favicon The favicon for this page if it already exists in the
     * database.
     */
    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Starts that arrive while the activity is not ready are dropped, not deferred. Subclasses
        // never see them.
        if (activity.isReadyForInvocation()) {
            onPageLoadStarted(view, url)
        }
    }

    protected abstract fun onPageLoadFinished(view: WebView?, url: String?)

    /**
     * Report an error to the host application. These errors are unrecoverable
     * (i.e. the main resource is unavailable). The errorCode parameter
     * corresponds to one of the ERROR_* constants.
     *
     * @param view        The WebView that is initiating the callback.
     * @param request     The original request.
     * @param error       Information about the error occurred.
     */
    final override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
        // cache misses and unresolved host names are not forwarded
        if (!"net::ERR_CACHE_MISS".contentEquals(error.description)
            && !"net::ERR_NAME_NOT_RESOLVED".contentEquals(error.description)
            && activity.isReadyForInvocation()
        ) {
            // A null description passes both checks above because contentEquals(null) is false,
            // and is then forwarded as the text "null".
            onReceivedResourceLoadingError(request.url.toString(), error.description.toString())
        }
    }

    /**
     * these errors interrupt loading, catch them always
     *
     * @param url              The url to be loaded.
     * @param errorDescription description of the error
     */
    protected abstract fun onReceivedResourceLoadingError(url: String, errorDescription: String)

    /**
     * Notifies the host application that an SSL error occurred while loading a
     * resource. The host application must call either handler.cancel() or
     * handler.proceed(). Note that the decision may be retained for use in
     * response to future SSL errors. The default behavior is to cancel the
     * load.
     *
     * @param view    The WebView that is initiating the callback.
     * @param handler An SslErrorHandler object that will handle the user's
     * response.
     * @param error   The SSL error object.
     */
    @SuppressLint("WebViewClientOnReceivedSslError")
    final override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // the load is cancelled, inform the user about it
        handler.cancel()
        // cancel() has already been called at this point, so the dialog only informs the user.
        // Dismissing it does not resume the load.
        val builder = MaterialAlertDialogBuilder(activity)
        // With cancelable off, the negative button is the only way to close the dialog. Its
        // listener is empty because dismissing is the whole action.
        builder.setCancelable(false)
        builder.setMessage(R.string.notification_error_ssl_cert_invalid)
        builder.setNegativeButton(R.string.leave_website) { _, _ -> }
        // The dialog is only built for display when the activity can show it. Otherwise the
        // cancellation happens silently.
        if (activity.isReadyForInvocation()) {
            builder.create().show()
        }
    }
}
