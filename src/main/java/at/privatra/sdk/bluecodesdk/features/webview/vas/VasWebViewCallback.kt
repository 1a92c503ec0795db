/*
 * Declares the requests a VAS web view host must answer beyond those in CommonWebViewCallback,
 * covering device features, navigation, payments, notifications and overlays. Every function
 * returns Unit, so any reply to the page has to travel back some way other than a return value.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

interface VasWebViewCallback : CommonWebViewCallback {
    /**
     * Callers may omit payload, which then arrives as null; overrides cannot declare their own
     * default.
     */
    fun onVibrate(payload: String? = null)

    fun onSound(soundFileName: String)

    fun onOnboarding()

    fun onRequestCurrentContractInfo()

    fun onRequestVasHostConfig()

    fun requestVasAssertion(payload: String)

    fun onCardWorkflowResult(cardWorkflowResult: String)

    fun onNavigateToMerchantSuggestions()

    fun onRequestLocation()

    fun isFullscreen()

    fun setFullscreen(isFullscreen: Boolean)

    fun requestOpenSettings()

    fun requestOpenQrcodeScanner()

    fun requestSdkUnlock()

    /**
     * Nullable, so a host can report that it has no loyalty data.
     */
    val loyaltyData: String?

    fun share(content: String)

    fun onPayment(paymentParams: String)

    fun getCanPay()

    fun requestReview()

    fun setMiniAppId(id: String)

    fun onSetContentDeepLink(contentDeepLink: String)

    fun onSetLocalPushNotification(localPushNotification: String)

    fun onRequestCancelLocalPushNotification(cancelLocalPushNotification: String)

    fun onLoad(url: String)

    fun onAllowResumeMiniApp(isResumeAllowed: Boolean)

    fun showNavigationOfCurrentBottomSheet()

    fun hideNavigationOfCurrentBottomSheet()

    /**
     * Only url and heightInPercent are required; the interface sets no bound on heightInPercent.
     */
    fun onOverlayWebView(
        url: String,
        title: String?,
        heightInPercent: Int,
        options: String?,
        miniAppId: String?,
    )
}
