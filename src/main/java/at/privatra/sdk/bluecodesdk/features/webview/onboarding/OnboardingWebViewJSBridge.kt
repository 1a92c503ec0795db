/*
 * Receives calls from JavaScript in an onboarding page and hands each one to the main thread
 * through a Handler, where it reaches an OnboardingWebViewCallback or the optional
 * history-clearing lambda. Each bridge method only posts work. The callback is read when the
 * posted block runs, so a callback set later still gets calls already queued. When the callback is
 * null, the call is dropped without error.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.os.Handler
import android.webkit.JavascriptInterface

class OnboardingWebViewJSBridge(private val clearHistory: (() -> Unit)? = null) {
    var callback: OnboardingWebViewCallback? = null

    @JavascriptInterface
    fun native_bc_open_external(url: String) {
        handler.post {
            // The resume flag is sent before the external browser is requested, so the callback
            // has the resume decision when the browser opens.
            callback?.onAllowResumeOnboarding(false)
            callback?.loadExternalBrowser(url)
        }
    }

    @JavascriptInterface
    fun native_bc_open_external_allow_resume(url: String) {
        handler.post {
            callback?.onAllowResumeOnboarding(true)
            callback?.loadExternalBrowser(url)
        }
    }

    @JavascriptInterface
    fun native_bc_close_webview() {
        handler.post {
            callback?.onClose()
        }
    }

    @JavascriptInterface
    fun native_bc_allow_resume_onboarding() {
        handler.post {
            callback?.onAllowResumeOnboarding(true)
        }
    }

    @JavascriptInterface
    fun native_bc_deny_resume_onboarding() {
        handler.post {
            callback?.onAllowResumeOnboarding(false)
        }
    }

    @JavascriptInterface
    fun native_bc_request_open_onboarding(payload: String?) {
        handler.post {
            callback?.onRequestOpenOnboarding(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_request_open_bank_account_settings() {
        handler.post {
            callback?.onRequestOpenBankAccountSettings()
        }
    }

    @JavascriptInterface
    fun native_bc_request_encrypted_prefill_data() {
        handler.post {
            callback?.onRequestEncryptedOnboardingPrefillData()
        }
    }

    @JavascriptInterface
    fun native_bc_card_menu_use_close() {
        handler.post {
            // Without a clearHistory lambda, this call does nothing.
            clearHistory?.invoke()
        }
    }

    @JavascriptInterface
    fun native_bc_set_card_workflow_result(payload: String) {
        handler.post {
            callback?.onCardWorkflowResult(payload)
        }
    }

    @JavascriptInterface
    fun native_bc_refresh_history() {
        handler.post {
            // no op
        }
    }

    @JavascriptInterface
    fun native_bc_set_onboarding_tracking_event(payload: String) {
        handler.post {
            callback?.onOnboardingTrackingEvent(payload)
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the bridge, so that
     * thread needs a Looper. JavascriptInterface methods run on a WebView background thread, and
     * posting moves their work to the Looper's thread.
     */
    private val handler = Handler()
}
