package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * Extends the common callback with the events raised by the onboarding page.
 */
interface OnboardingWebViewCallback : CommonWebViewCallback {
    /**
     * Called when onboarding tracking event is fired from webview
     */
    fun onOnboardingTrackingEvent(event: String)

    /**
     * Called when opening the onboarding is requested with the given payload
     */
    fun onRequestOpenOnboarding(payload: String?)

    /**
     * Called when encrypted onboarding prefill data is requested from webview
     */
    fun onRequestEncryptedOnboardingPrefillData()

    /**
     * Called when opening the bank account settings is requested from webview
     */
    fun onRequestOpenBankAccountSettings()

    /**
     * Called when allow resume onboarding state is updated from webview
     */
    fun onAllowResumeOnboarding(isResumeAllowed: Boolean)

    /**
     * Called when card workflow result is updated from webview
     */
    fun onCardWorkflowResult(cardWorkflowResult: String)
}
