/*
 * Onboarding web view that fans one callback out to its base view, its web client and a JavaScript
 * bridge. After each page load it pushes the language, the theme and the ONBOARDING context type
 * into the page. The client's lambdas call back into this view, so history, navigation and
 * visibility changes requested by the client act on this instance.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.content.Context
import android.util.AttributeSet

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebView
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback
import at.privatra.sdk.bluecodesdk.features.webview.common.ViewContextType

class OnboardingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CommonWebView(context, attrs, defStyle) {
    /**
     * The bridge gets the callback only when it is an OnboardingWebViewCallback; any other type
     * leaves the bridge with null.
     */
    override var callback: CommonWebViewCallback? = null
        set(value) {
            field = value
            super.callback = value
            webClient.callback = value
            jsBridge.callback = callback as? OnboardingWebViewCallback
        }

    private val jsBridge: OnboardingWebViewJSBridge =
        OnboardingWebViewJSBridge {
            clearHistory()
        }

    /**
     * Visibility changes are posted to the view's message queue so they apply on the UI thread.
     */
    private val webClient: OnboardingWebViewClient =
        OnboardingWebViewClient(context,
            clearHistory = { clearHistory() },
            goBack = { goBack() },
            loadUrl = { loadUrl(it) },
            setVisibility = { post { visibility = it } },
            onPageLoaded = {
                sendLanguage()
                sendTheme()
                sendViewContextType(ViewContextType.ONBOARDING)
            })

    init {
        // Page scripts reach the bridge as the global object `privatra`.
        addJavascriptInterface(jsBridge, "privatra")
        webViewClient = webClient
    }

    override fun isInitialPageLoaded(): Boolean {
        return webClient.isInitialPageLoaded.get()
    }

    /**
     * A null argument is embedded as the text null inside the quoted JavaScript string.
     */
    fun sendEncryptedOnboardingPrefillData(data: String?) {
        sendJsBlock(
            "onEncryptedOnboardingPrefillDataResult(\"$data\");",
        )
    }
}
