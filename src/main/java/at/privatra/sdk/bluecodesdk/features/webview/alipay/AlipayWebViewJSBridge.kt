package at.privatra.sdk.bluecodesdk.features.webview.alipay

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/** JavaScript bridge for the Alipay web view; callbacks are posted to the main thread. */
class AlipayWebViewJSBridge {
    var callback: AlipayWebViewCallback? = null

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun native_bc_close_webview() {
        // JavaScript interface methods run off the main thread, so the callback is posted to the
        // main looper.
        handler.post { callback?.onClose() }
    }
}
