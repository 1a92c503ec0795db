/*
 * Exposes native entry points to JavaScript running in a WebView. Each entry point posts its work
 * to the main thread, and the posted block forwards the call to the current VasWebViewCallback if
 * one is attached. Loyalty data is returned through the constructor lambda rather than through the
 * callback. The callback must be attached before the page calls the bridge, because requests that
 * run while it is null are dropped silently. Three entry points post empty blocks, and the overlay
 * entry point parses a JSON argument before forwarding.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * onLoyaltyData receives the loyalty text produced by native_bc_ask_loyalty. It is called on the
 * main thread because that call happens inside a posted block.
 */
class VasWebViewJSBridge(private val onLoyaltyData: (String) -> Unit) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The bridge reads this field inside each posted block, not when JavaScript makes the call.
     * Clearing it after a call but before the block runs therefore still drops that request.
     */
    var callback: VasWebViewCallback? = null

    @JavascriptInterface
    fun native_bc_vas_assertion_request(payload: String) {
        mainHandler.post {
            // The payload string is passed through unparsed, so the callback is responsible for
            // validating its format.
            callback?.requestVasAssertion(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_request_vas_host_config() {
        mainHandler.post {
            callback?.onRequestVasHostConfig()
        }
    }

    @JavascriptInterface
    fun native_bc_ask_geo() {
        mainHandler.post {
            callback?.onRequestLocation()
        }
    }

    @JavascriptInterface
    fun native_bc_open_external(url: String) {
        mainHandler.post {
            callback?.loadExternalBrowser(url)
        }
    }

    @JavascriptInterface
    fun native_bc_open_internal(url: String) {
        mainHandler.post {
            callback?.onLoad(url)
        }
    }

    @JavascriptInterface
    fun native_bc_set_mini_app_tracking_id(id: String) {
        mainHandler.post {
            callback?.setMiniAppId(id)
        }
    }

    @JavascriptInterface
    fun native_bc_ask_loyalty() {
        mainHandler.post {
            // Loyalty data is only delivered while a callback is attached
            callback?.let {
                // If the callback has no loyalty data, the lambda receives the text "null" instead
                // of a Kotlin null, so it always gets a non-null String.
                val loyaltyData = it.loyaltyData ?: "null"
                onLoyaltyData(loyaltyData)
            }
        }
    }

    @JavascriptInterface
    fun native_bc_open_privatra_settings() {
        mainHandler.post {
            callback?.requestOpenSettings()
        }
    }

    @JavascriptInterface
    fun native_bc_can_pay() {
        mainHandler.post {
            // Any value getCanPay produces is not handed back to JavaScript here, so an answer to
            // the page has to come from the callback itself.
            callback?.getCanPay()
        }
    }

    @JavascriptInterface
    fun native_bc_initiate_merchant_token_payment(paymentParams: String) {
        mainHandler.post {
            // The merchant-token payment and native_bc_initiate_payment both reach the same
            // onPayment with the raw parameter string. The callback cannot tell which entry point
            // was used.
            callback?.onPayment(paymentParams)
        }
    }

    @JavascriptInterface
    fun native_bc_initiate_payment(paymentParams: String) {
        mainHandler.post {
            callback?.onPayment(paymentParams)
        }
    }

    @JavascriptInterface
    fun native_bc_request_current_contract_info() {
        mainHandler.post {
            callback?.onRequestCurrentContractInfo()
        }
    }

    @JavascriptInterface
    fun native_bc_play_sound(soundType: String) {
        mainHandler.post {
            callback?.onSound(soundType)
        }
    }

    @JavascriptInterface
    fun native_bc_vibrate() {
        mainHandler.post {
            callback?.onVibrate()
        }
    }

    @JavascriptInterface
    fun native_bc_execute_haptic_feedback(payload: String) {
        mainHandler.post {
            // This uses the onVibrate overload that takes a payload, unlike native_bc_vibrate,
            // which calls the overload with no argument.
            callback?.onVibrate(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_request_sdk_unlock() {
        mainHandler.post {
            callback?.requestSdkUnlock()
        }
    }

    @JavascriptInterface
    fun native_bc_is_vas_fullscreen() {
        mainHandler.post {
            // Any value isFullscreen produces is not returned to JavaScript by this method.
            callback?.isFullscreen()
        }
    }

    @JavascriptInterface
    fun native_bc_set_vas_fullscreen(isFullscreen: Boolean) {
        mainHandler.post {
            callback?.setFullscreen(isFullscreen)
        }
    }

    @JavascriptInterface
    fun native_bc_allow_resume_mini_app() {
        mainHandler.post {
            // Allow and deny share one callback method and differ only in the Boolean they pass.
            callback?.onAllowResumeMiniApp(true)
        }
    }

    @JavascriptInterface
    fun native_bc_deny_resume_mini_app() {
        mainHandler.post {
            callback?.onAllowResumeMiniApp(false)
        }
    }

    @JavascriptInterface
    fun native_bc_minimize_webview() {
        mainHandler.post {
            // Not handled
        }
    }

    @JavascriptInterface
    fun native_bc_close_miniapp() {
        mainHandler.post {
            callback?.onClose()
        }
    }

    @JavascriptInterface
    fun native_bc_start_onboarding() {
        mainHandler.post {
            callback?.onOnboarding()
        }
    }

    @JavascriptInterface
    fun native_bc_refresh_history() {
        mainHandler.post {
            // Not handled
        }
    }

    @JavascriptInterface
    fun native_bc_scan_code() {
        mainHandler.post {
            callback?.requestOpenQrcodeScanner()
        }
    }

    @JavascriptInterface
    fun native_bc_share_string(content: String) {
        mainHandler.post {
            callback?.share(content)
        }
    }

    @JavascriptInterface
    fun native_bc_show_navigation() {
        mainHandler.post {
            callback?.showNavigationOfCurrentBottomSheet()
        }
    }

    @JavascriptInterface
    fun native_bc_hide_navigation() {
        mainHandler.post {
            callback?.hideNavigationOfCurrentBottomSheet()
        }
    }

    @JavascriptInterface
    fun native_bc_app_focus() {
        mainHandler.post {
            // Not handled
        }
    }

    @JavascriptInterface
    fun native_bc_navigate_to_merchant_suggestions() {
        mainHandler.post {
            callback?.onNavigateToMerchantSuggestions()
        }
    }

    @JavascriptInterface
    fun native_bc_request_review() {
        mainHandler.post {
            callback?.requestReview()
        }
    }

    @JavascriptInterface
    fun native_bc_set_local_push_notification(payload: String) {
        mainHandler.post {
            callback?.onSetLocalPushNotification(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_cancel_local_push_notification(payload: String) {
        mainHandler.post {
            callback?.onRequestCancelLocalPushNotification(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_open_webview_overlay_with_url(params: String) {
        mainHandler.post {
            // Malformed JSON or a missing "url" throws here, so no overlay opens and nothing is
            // reported back to the page.
            try {
                val json = JSONObject(params)
                val url = json.getString("url")
                val title = if (json.has("title")) json.getString("title") else null
                val options = if (json.has("options")) json.getString("options") else null

                // Falls back to full height when missing or not a number
                var heightInPercent = 100
                try {
                    // getString turns a number into text, so 60 and "60" both give 60. "60%" or
                    // 60.5 fail toInt and leave 100. There is no range check, so 150 is passed on
                    // unchanged.
                    heightInPercent = json.getString("heightInPercent").toInt()
                } catch (e: Exception) {
                }

                val miniAppId =
                    if (json.has("miniAppId")) {
                        json.getString("miniAppId")
                    } else {
                        null
                    }

                // title, options and miniAppId are null when their keys are absent, and the
                // callback receives them that way.
                callback?.onOverlayWebView(url, title, heightInPercent, options, miniAppId)
            } catch (e: Exception) {
            }
        }
    }

    @JavascriptInterface
    fun native_bc_set_content_deep_link(payload: String) {
        mainHandler.post {
            callback?.onSetContentDeepLink(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_set_card_workflow_result(payload: String) {
        mainHandler.post {
            // The result payload is forwarded unparsed, so the callback decides how to read it.
            callback?.onCardWorkflowResult(payload)
        }
    }
}
