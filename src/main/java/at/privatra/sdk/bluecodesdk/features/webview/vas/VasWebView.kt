/*
 * Wraps a WebView for the VAS page and talks to it in both directions: host values go in as
 * JavaScript snippets run through sendJsBlock, and page events come back through a JavaScript
 * bridge. Card id, location, loyalty data, overlay params and the suggestions flag are held in
 * pending fields until the client reports the first page load, when onInitialPageLoaded flushes
 * them all. The other send methods do no such buffering. After every page load the client also
 * sends language, theme and the VAS view context, and the callback setter fans one callback out to
 * the base view, the client and the bridge.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback
import at.privatra.sdk.bluecodesdk.features.webview.common.ViewContextType
import org.json.JSONObject

internal class VasWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonWebView(context, attrs, defStyleAttr) {

    /**
     * Each pending field keeps only the latest value set before the first page load; its send
     * method clears it once sent, so each set value is injected once.
     */
    private var pendingCardId: String? = null
    private var pendingLocation: Location? = null
    private var pendingLoyaltyData: String? = null
    private var pendingOverlayParams: String? = null
    private var pendingSuggestionsEnabled: Boolean? = null

    /**
     * The client reads this through a lambda each time it needs it, so a change after construction
     * still reaches the client.
     */
    var loadLocal: Boolean = false

    /**
     * The base view, the client and the bridge each keep their own reference; the bridge gets null
     * when the callback is not a VasWebViewCallback.
     */
    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = callback
            client.callback = value
            jsBridge.callback = callback as? VasWebViewCallback
        }

    /**
     * Loyalty data pushed up by the page is stored and, once the first page has loaded, sent
     * straight back through set_loyalty_data.
     */
    private val jsBridge = VasWebViewJSBridge(
        onLoyaltyData = {
            pendingLoyaltyData = it
            sendPendingLoyaltyData()
        }
    )

    // Flushes all values that were set before the initial page finished loading
    override var onInitialPageLoaded: (() -> Unit)? = {
        sendPendingCardId()
        sendPendingLoyaltyData()
        sendPendingOverlayParams()
        sendPendingLocation()
        sendPendingSuggestionsEnabled()
    }

    /**
     * Declared after onInitialPageLoaded because the client constructor reads that property once;
     * declared above it, the client would receive the value before it was initialized, which is
     * null.
     */
    private val client =
        VasWebViewClient(
            context,
            clearHistory = { clearHistory() },
            loadUrl = { loadUrl(it) },
            onInitialPageLoaded = onInitialPageLoaded,
            goBack = { goBack() },
            setVisibility = { post { visibility = it } },
            loadLocal = { loadLocal },
            onPageLoaded = {
                sendLanguage()
                sendTheme()
                sendViewContextType(ViewContextType.VAS)
                onPageLoaded?.invoke()
            }
        )

    init {
        // Exposes the bridge to page scripts as the global object privatra.
        addJavascriptInterface(
            jsBridge,
            "privatra"
        )

        webViewClient = client
        settings.allowFileAccess = true
        settings.allowContentAccess = true
    }

    override fun isInitialPageLoaded(): Boolean {
        return client.isInitialPageLoaded.get()
    }

    /**
     * Before the first load this does nothing and keeps the value; afterwards it sends the value,
     * if any, and clears it. The other sendPending methods follow the same pattern.
     */
    private fun sendPendingCardId() {
        if (isInitialPageLoaded()) {
            pendingCardId?.let {
                sendJsBlock("switch_privatra_card(\"${it}\")")
            }
            pendingCardId = null
        }
    }

    private fun sendPendingLocation() {
        if (isInitialPageLoaded()) {
            // Coordinates are sent as strings, e.g. externalSetLocation("48.2", "16.37").
            pendingLocation?.let { location ->
                sendJsBlock(
                    "externalSetLocation(\"${location.latitude}\", \"${location.longitude}\")"
                )
            }
            pendingLocation = null
        }
    }

    private fun sendPendingLoyaltyData() {
        if (isInitialPageLoaded()) {
            pendingLoyaltyData?.let {
                // JSONObject.quote turns the text into a complete JavaScript string literal,
                // surrounding quotes included.
                sendJsBlock("set_loyalty_data(${JSONObject.quote(it)})")
            }
            pendingLoyaltyData = null
        }
    }

    private fun sendPendingOverlayParams() {
        if (isInitialPageLoaded()) {
            pendingOverlayParams?.let {
                // The value is inserted unquoted, so it must itself be a JavaScript expression;
                // e.g. {"x":1} yields a function returning that object.
                sendJsBlock("window.get_overlay_params = function() { return $it; }")
            }
            pendingOverlayParams = null
        }
    }

    private fun sendPendingSuggestionsEnabled() {
        if (isInitialPageLoaded()) {
            pendingSuggestionsEnabled?.let {
                // Booleans reach the page as the strings "true" or "false".
                sendJsBlock("setHasSuggestionsEnabled(\"$it\");")
            }
            pendingSuggestionsEnabled = null
        }
    }

    /**
     * This and the following send methods run at once, and this class keeps nothing to replay if
     * they are called before the page loads.
     */
    fun sendCanPay(canPay: Boolean) {
        sendJsBlock(
            "can_pay(\"${canPay}\");"
        )
    }

    fun sendContractInfo(contractInfo: String) {
        // Only double quotes are escaped, so a"b is sent as "a\"b".
        sendJsBlock(
            "setContractInfo(\"${contractInfo.replace("\"", "\\\"")}\");"
        )
    }

    fun sendIsFullscreen(isFullscreen: Boolean) {
        sendJsBlock(
            "isFullscreen(\"${isFullscreen}\");"
        )
    }

    fun sendSdkLocked() {
        sendJsBlock("sdkLocked();")
    }

    fun sendTrackingEvent(trackingEvent: String) {
        sendJsBlock(
            "receive_tracking_event(${JSONObject.quote(trackingEvent)});"
        )
    }

    fun sendVasAssertionResult(vasAssertionResult: String?) {
        // A null result is passed as the JavaScript null literal, not as a string.
        sendJsBlock(
            "window.onVasAssertionResult(${vasAssertionResult?.let { "\"${it.replace("\"", "\\\"")}\"" } ?: "null"});"
        )
    }

    fun sendVasDeepLink(vasDeepLink: String) {
        sendJsBlock(
            "setVasDeepLink(\"${vasDeepLink.replace("\"", "\\\"")}\");"
        )
    }

    fun sendVasHostConfig(vasHostConfig: String) {
        sendJsBlock(
            "setVasHostConfig(\"${vasHostConfig.replace("\"", "\\\"")}\");"
        )
    }

    fun sendVasMerchant(vasMerchant: String) {
        sendJsBlock(
            "setVasMerchant(\"${vasMerchant.replace("\"", "\\\"")}\");"
        )
    }

    fun setCurrentCardId(cardId: String) {
        // A second call before the first load replaces the earlier id.
        pendingCardId = cardId
        sendPendingCardId()
    }

    fun setHasSuggestionsEnabled(hasSuggestionsEnabled: Boolean) {
        pendingSuggestionsEnabled = hasSuggestionsEnabled
        sendPendingSuggestionsEnabled()
    }

    fun setLocation(location: Location) {
        pendingLocation = location
        sendPendingLocation()
    }

    fun setOverlayWebViewOptions(overlayWebViewOptions: String) {
        pendingOverlayParams = overlayWebViewOptions
        sendPendingOverlayParams()
    }
}
