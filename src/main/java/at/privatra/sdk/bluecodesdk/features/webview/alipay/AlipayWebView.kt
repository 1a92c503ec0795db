/*
 * A web view that links a JavaScript bridge, exposed to page scripts as "privatra", to a custom
 * client that receives lambdas pointing back into this view. Visibility changes from the client
 * are posted to the view's thread. After every page load the client sends the language and then
 * the theme before it calls onPageLoaded. Setting callback passes it to the superclass, the client
 * and the bridge. Whether the initial page has loaded is read from the client.
 */
package at.privatra.sdk.bluecodesdk.features.webview.alipay

import android.content.Context
import android.util.AttributeSet

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * WebView to display content from payment platforms using their own javascript versions.
 * @param context valid context
 * @param attrs attribute set
 * @param defStyleAttr default style
 */
class AlipayWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonWebView(context, attrs, defStyleAttr) {

    private val jsBridge = AlipayWebViewJSBridge()
    override var onInitialPageLoaded: (() -> Unit)? = {}
    private val client = AlipayWebViewClient(
        context,
        this::clearHistory,
        this::loadUrl,
        { onInitialPageLoaded?.invoke() },
        this::goBack,
        { post { this.visibility = it } },
        {
            sendLanguage()
            sendTheme()
            onPageLoaded?.invoke()
        }
    )
    private var callback2: CommonWebViewCallback? =  null

    override var callback: CommonWebViewCallback?
        get() = callback2
        set(value) {
            callback2 = value
            super.callback = callback
            client.callback = value
            // The bridge gets the callback only if it implements AlipayWebViewCallback; otherwise
            // the bridge is set to null.
            jsBridge.callback = callback as? AlipayWebViewCallback
        }
    override fun isInitialPageLoaded(): Boolean = client.isInitialPageLoaded.get()

    init {
        addJavascriptInterface(jsBridge, "privatra")
        webViewClient = client
        settings.allowFileAccess = true
        settings.allowContentAccess = true
    }
}
