package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import timber.log.Timber

/**
 * This is the Android Handler class added onto JS bridge (@JavaScriptInterface) in RustWebView.
 * This class serves as the communication from web directly to the native side.
 *
 * Example:
 *
 * ```java
 * webView.addJavascriptInterface(jsBridge, "android")
 * ```
 *
 * ```javascript
 * android.postMessage(JSON.stringify(data))
 * ```
 */
internal class RustWebViewJSBridge(
    private val context: Context
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun notifyWebView(webView: WebView, payload: String) {
        // The payload is put straight into the script, so it must be a valid JavaScript expression
        // such as JSON.
        webView.evaluateJavascript("window.receivedNativeEvent($payload)") {
            Timber.tag("RustWebView").d(it)
        }
    }

    /**
     * This is the code behind the function that JS calls.
     *
     * Forwards the payload to the callback on the main thread.
     *
     * @param payload JSON encoded String
     */
    @JavascriptInterface
    fun postMessage(
        payload: String
    ) {
        // Bridge calls come in on a WebView background thread, so the callback is moved to the
        // main thread.
        mainHandler.post {
            callback?.onWebViewEvent(payload)
        }
    }

    @JavascriptInterface
    fun copyToClipboard(
        text: String?
    ) {
        // A null text is copied as-is; nothing is copied if the service is unavailable.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipboardData = ClipData.newPlainText("", text)
        clipboardManager?.setPrimaryClip(clipboardData)
    }

    var callback: RustWebViewCallback? = null
}
