/*
 * A CommonWebView that sets up a JavaScript bridge and a RustWebViewClient whose lambdas act back
 * on this view. Setting its callback hands the same object to the base class, the client and the
 * bridge. notifyWebView sends payloads to the page through the bridge.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.Context
import android.util.AttributeSet
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

class RustWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonWebView(context, attrs, defStyleAttr) {

    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = value
            webViewClient.callback = value
            // The bridge gets the callback only if it is a RustWebViewCallback. Any other callback
            // leaves the bridge's callback null.
            jsBridge.callback = callback as? RustWebViewCallback
        }

    private val jsBridge: RustWebViewJSBridge

    var webViewClient: RustWebViewClient

    init {
        jsBridge = RustWebViewJSBridge(context)
        webViewClient = RustWebViewClient(context,
            { clearHistory() },
            { url -> loadUrl(url) },
            { goBack() },
            { visibility -> post { this.visibility = visibility } })

        // Pages reach the bridge as window.android.
        addJavascriptInterface(jsBridge, "android")
        setWebViewClient(webViewClient)
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        // Fixing textZoom at 100 keeps text at the size the page defines, whatever the system font
        // scale.
        settings.textZoom = 100
    }

    fun notifyWebView(payload: String) {
        jsBridge.notifyWebView(this, payload)
    }
}
