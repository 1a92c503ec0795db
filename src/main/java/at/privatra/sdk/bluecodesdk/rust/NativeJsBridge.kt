/*
 * Wraps a native library object and carries events both ways. Construction asks native code for a
 * handle. Callers pass that handle to the companion's static external functions to push data into
 * the native side. Native code calls back through send_native_event and send_webview_event, which
 * hand the data to the listeners given at construction. The companion's initialize has to load the
 * library before any instance is built, because the handle property's initializer already calls
 * into native code. The instance's dispose only clears the listeners; the external functions that
 * take a handle are separate calls.
 */
package at.privatra.sdk.bluecodesdk.rust

import timber.log.Timber

@Suppress(
    "LongMethod",
    "LargeClass"
)
/**
 * Either callback may be null. A delivery then only logs and goes no further.
 */
public class NativeJsBridge(
    onBridgeEvent: ((NativeJsBridge, BridgeEvent) -> Unit)?,
    onWebViewEvent: ((String) -> Unit)?
) {
    /**
     * Kept in vars, not read from the constructor parameters, so that dispose can clear them. Each
     * callback reads the current value when it runs, so clearing takes effect for every later
     * delivery.
     */
    private var bridgeEventListener: ((NativeJsBridge, BridgeEvent) -> Unit)? = onBridgeEvent
    private var webViewEventListener: ((String) -> Unit)? = onWebViewEvent
    /**
     * Initializers run in declaration order, so both listeners are already set when `this` goes to
     * native code here. Native code gets a reference to this object before the constructor has
     * returned. The handle is fixed for the life of the instance, and a new instance gets a new
     * call to createNativeJsBridge.
     */
    private val nativeHandle: Long = createNativeJsBridge(this)

    /**
     * Pins the JVM getter name to getBridge, so Java and native callers keep the same name even if
     * the property is renamed.
     */
    @get:JvmName("getBridge")
    public val bridge: Long
        get() = nativeHandle

    /**
     * Drops both listeners so that later native callbacks are logged but delivered to no one. It
     * does not call the external disposeBridge or dispose, so whatever the handle refers to is
     * left as it is.
     */
    public fun dispose() {
        bridgeEventListener = null
        webViewEventListener = null
    }

    // Called from native code.
    @Suppress("UNUSED", "unused")
    public fun send_native_event(eventType: Int, payload: String) {
        // Turns the integer type code and its payload into a BridgeEvent before anything is
        // logged. Whatever valueOf does with an unknown code therefore happens before the listener
        // sees it.
        val event = BridgeEvent.valueOf(eventType, payload)
        // The log line shows the class name of the resulting event, and appends the payload only
        // when it is not blank. For type 3 with an empty payload, only the code and class name are
        // printed.
        Timber.tag("NativeJsBridge")
            .d("Bridge-Event received of type $eventType -> ${event::class.java.simpleName} ${if (payload.isNotBlank()) "with payload $payload" else ""}")
        // The safe call drops the event once dispose has run or when no listener was given. The
        // bridge passes itself so that one listener can serve several bridges and answer through
        // the right handle.
        bridgeEventListener?.invoke(this@NativeJsBridge, event)
    }

    // Called from native code.
    @Suppress("UNUSED", "unused")
    public fun send_webview_event(payload: String) {
        // The payload is logged and forwarded as a raw string, with no parsing or conversion to
        // BridgeEvent.
        Timber.tag("NativeJsBridge").d("WebView-Event received with payload $payload")
        // Null after dispose or when no listener was given, so the payload is then discarded.
        webViewEventListener?.invoke(payload)
    }

    public companion object {
        public const val ERROR_VALUE: Long = -1

        public fun initialize() {
            // Android resolves the name to libnative_js_bridge.so and throws UnsatisfiedLinkError
            // if it is missing. This must run before the first construction or external call, or
            // those calls fail to link.
            System.loadLibrary("native_js_bridge")
        }

        @JvmStatic
        public external fun createNativeJsBridge(context: NativeJsBridge): Long

        @JvmStatic
        public external fun applyDebugState(bridge: Long, data: String)

        @JvmStatic
        public external fun setCountries(bridge: Long, data: String)

        @JvmStatic
        public external fun setCountryConfig(bridge: Long, data: String)

        /**
         * Counterpart to setCountryConfig for the failure case. It carries no payload, only the
         * handle.
         */
        @JvmStatic
        public external fun failedToFetchCountryConfig(bridge: Long)

        @JvmStatic
        public external fun setCurrencyExchangeRate(bridge: Long, data: String)

        /**
         * Failure counterpart to setCurrencyExchangeRate, again with no data argument.
         */
        @JvmStatic
        public external fun failedToFetchCurrencyExchangeRate(bridge: Long)

        /**
         * Several entry points in this group pass a plain Boolean instead of a string.
         */
        @JvmStatic
        public external fun setInitialised(bridge: Long, initialised: Boolean)

        @JvmStatic
        public external fun setVasUrl(bridge: Long, data: String)

        @JvmStatic
        public external fun setVasFullscreen(bridge: Long, value: Boolean)

        @JvmStatic
        public external fun setQrCodeContent(bridge: Long, data: String)

        @JvmStatic
        public external fun setQrCodeProcessingResult(bridge: Long, data: String)

        @JvmStatic
        public external fun didStartNfcPayment(bridge: Long)

        @JvmStatic
        public external fun didCancelNfcPayment(bridge: Long)

        @JvmStatic
        public external fun didRemoveNfcPayment(bridge: Long)

        @JvmStatic
        public external fun setNfcCardInfo(bridge: Long, data: String)

        @JvmStatic
        public external fun setOnlineCards(bridge: Long, cards: String)

        @JvmStatic
        public external fun setOfflineCards(bridge: Long, cards: String)

        /**
         * Failure counterpart to setOnlineCards, with no card data.
         */
        @JvmStatic
        public external fun failedToFetchOnlineCards(bridge: Long)

        /**
         * The index is passed as a String rather than an Int, so callers must convert it before
         * the call.
         */
        @JvmStatic
        public external fun setCurrentCardIndex(bridge: Long, index: String)

        @JvmStatic
        public external fun setNewPinResult(bridge: Long, data: String)

        @JvmStatic
        public external fun authorizeAction(bridge: Long, data: String)

        @JvmStatic
        public external fun isActionAuthorized(bridge: Long, value: Boolean)

        @JvmStatic
        public external fun setCardOverlayWorkflowResult(bridge: Long, data: String)

        @JvmStatic
        public external fun setupPinComplete(bridge: Long, sdkState: String)

        /**
         * Failure counterpart to setupPinComplete. It takes only the handle, while the success
         * call also carries the SDK state string.
         */
        @JvmStatic
        public external fun setupPinFailed(bridge: Long)

        @JvmStatic
        public external fun hasOnboardedCards(bridge: Long, value: Boolean)

        @JvmStatic
        public external fun didReceiveRemotePushNotification(bridge: Long, data: String)

        @JvmStatic
        public external fun setSdkUnlocked(bridge: Long, isUnlocked: Boolean)

        @JvmStatic
        public external fun unlockSuccessful(bridge: Long)

        @JvmStatic
        public external fun unlockFailed(bridge: Long)

        /**
         * Both reset results take a Boolean named data rather than a string payload.
         */
        @JvmStatic
        public external fun resetPrivatraSuccessful(bridge: Long, data: Boolean)

        @JvmStatic
        public external fun resetPrivatraForSecurityReasonSuccessful(bridge: Long, data: Boolean)

        @JvmStatic
        public external fun setSdkHostConfig(bridge: Long, config: String)

        /**
         * Authorisation outcomes are separate calls. The outcomes with details take a string,
         * while authorisationInProgress and authorisationCanceled take only the handle.
         */
        @JvmStatic
        public external fun authorisationConfirmationRequest(bridge: Long, data: String)

        @JvmStatic
        public external fun authorisationInProgress(bridge: Long)

        @JvmStatic
        public external fun authorisationSuccessful(bridge: Long, data: String)

        @JvmStatic
        public external fun authorisationTimeout(bridge: Long, data: String)

        @JvmStatic
        public external fun authorisationFailed(bridge: Long, data: String)

        @JvmStatic
        public external fun authorisationDeclined(bridge: Long, data: String)

        @JvmStatic
        public external fun authorisationCanceled(bridge: Long)

        @JvmStatic
        public external fun setMerchantTokenConfirmationResult(bridge: Long, data: String)

        @JvmStatic
        public external fun setMerchantTokenRequest(bridge: Long, data: String)

        @JvmStatic
        public external fun setMerchantTokenState(bridge: Long, data: String)

        @JvmStatic
        public external fun setReuseableMerchantTokenRequest(bridge: Long, data: String)

        @JvmStatic
        public external fun setReuseableMerchantTokenConfirmationResult(bridge: Long, data: String)

        /**
         * Payment outcomes follow the same split: in-progress and canceled carry no data, while
         * failed, confirmation and successful each carry a string.
         */
        @JvmStatic
        public external fun paymentInProgress(bridge: Long)

        @JvmStatic
        public external fun paymentFailed(bridge: Long, data: String)

        @JvmStatic
        public external fun paymentConfirmation(bridge: Long, data: String)

        @JvmStatic
        public external fun paymentCanceled(bridge: Long)

        @JvmStatic
        public external fun paymentSuccessful(bridge: Long, data: String)

        @JvmStatic
        public external fun settingsWillClose(bridge: Long)

        @JvmStatic
        public external fun onboardingWillClose(bridge: Long)

        /**
         * The NFC payment, onboarding and wallet results carry no data except tokenBurned, which
         * takes a string.
         */
        @JvmStatic
        public external fun nfcPaymentFailed(bridge: Long)

        @JvmStatic
        public external fun nfcPaymentSuccessful(bridge: Long)

        @JvmStatic
        public external fun nfcOnboardingFailed(bridge: Long)

        @JvmStatic
        public external fun nfcOnboardingCanceled(bridge: Long)

        @JvmStatic
        public external fun nfcOnboardingSuccessful(bridge: Long)

        @JvmStatic
        public external fun tokenBurned(bridge: Long, data: String)

        @JvmStatic
        public external fun nfcWalletInitialisationFailed(bridge: Long)

        @JvmStatic
        public external fun nfcWalletInitialisationSuccessful(bridge: Long)

        @JvmStatic
        public external fun setLocalPushNotificationFromVas(bridge: Long, data: String)

        @JvmStatic
        public external fun requestCancelLocalPushNotification(bridge: Long, data: String)

        @JvmStatic
        public external fun setDeepLink(bridge: Long, data: String)

        @JvmStatic
        public external fun didSendTelemetrySuccessful(bridge: Long, data: String)

        /**
         * Failure counterpart to didSendTelemetrySuccessful, with no payload.
         */
        @JvmStatic
        public external fun failedToSendTelemetry(bridge: Long)

        @JvmStatic
        public external fun getLegalConfigFailed(bridge: Long)

        @JvmStatic
        public external fun setLegalConfig(bridge: Long, data: String)

        @JvmStatic
        public external fun setOnboardingTrackingEvent(bridge: Long, data: String)

        @JvmStatic
        public external fun navigateToMerchantSuggestions(bridge: Long)

        @JvmStatic
        public external fun navigateToPinView(bridge: Long)

        @JvmStatic
        public external fun requestOpenQrcodeScanner(bridge: Long)

        @JvmStatic
        public external fun executeDeepLinkIfAny(bridge: Long)

        @JvmStatic
        public external fun requestSdkUnlockFromVas(bridge: Long)

        @JvmStatic
        public external fun requestOpenSettings(bridge: Long)

        @JvmStatic
        public external fun requestCurrentContractInfo(bridge: Long)

        @JvmStatic
        public external fun setCustomSettings(bridge: Long, customSettings: String)

        @JvmStatic
        public external fun setSettingsDeepLink(bridge: Long, data: String)

        @JvmStatic
        public external fun didSetSettingsDeepLink(bridge: Long)

        @JvmStatic
        public external fun executeUiAction(bridge: Long, data: String)

        @JvmStatic
        public external fun setVasContentDeepLink(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomMerchantSuggestions(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomMerchantSuggestionTheme(bridge: Long, data: String)

        @JvmStatic
        public external fun setRemoteMerchantSuggestions(bridge: Long, data: String)

        @JvmStatic
        public external fun setRemoteAiMerchantSuggestions(bridge: Long, data: String)

        @JvmStatic
        public external fun setMerchantSuggestionBanners(bridge: Long, data: String)

        /**
         * Failure counterpart to the remote merchant suggestion setters, taking only the handle.
         */
        @JvmStatic
        public external fun failedToFetchRemoteMerchantSuggestions(bridge: Long)

        @JvmStatic
        public external fun setMerchantSuggestionDeepLink(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomTextProvider(bridge: Long, data: String)

        @JvmStatic
        public external fun setExtendedCustomTextProvider(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomTheme(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomLoadingProvider(bridge: Long, data: String)

        @JvmStatic
        public external fun setCustomLayoutProvider(bridge: Long, data: String)

        @JvmStatic
        public external fun setWelcomeConfig(bridge: Long, data: String)

        @JvmStatic
        public external fun setCurrentLocation(bridge: Long, data: String)

        @JvmStatic
        public external fun setDeepLinkResult(bridge: Long, data: String)

        @JvmStatic
        public external fun navigateToPaymentView(bridge: Long)

        @JvmStatic
        public external fun setResumeOnboarding(bridge: Long, value: Boolean)

        @JvmStatic
        public external fun setResumeMiniApp(bridge: Long, value: Boolean)

        @JvmStatic
        public external fun setNetworkConnectivityType(bridge: Long, data: String)

        @JvmStatic
        public external fun setRequestedPermissionResult(bridge: Long, data: String)

        @JvmStatic
        public external fun setTutorial(bridge: Long, tutorial: String)

        @JvmStatic
        public external fun setTutorialVisibility(bridge: Long, visibility: Boolean)

        @JvmStatic
        public external fun applicationWillEnterBackground(bridge: Long)

        @JvmStatic
        public external fun applicationDidEnterForeground(bridge: Long)

        @JvmStatic
        public external fun requestCanPay(bridge: Long)

        @JvmStatic
        public external fun hasPaymentViewExpired(bridge: Long, data: Boolean)

        @JvmStatic
        public external fun vasDidMount(bridge: Long)

        /**
         * Path from the app into native code for webview strings, the reverse direction of
         * send_webview_event.
         */
        @JvmStatic
        public external fun bridgeDidReceiveWebviewEvent(bridge: Long, data: String)

        /**
         * One of two external functions here named for disposal that take the handle. The instance
         * dispose above calls neither of them.
         */
        @JvmStatic
        public external fun disposeBridge(bridge: Long)

        /**
         * Same name as the instance dispose but static and taking a handle, so the two never
         * clash. Callers must pick the form they mean.
         */
        @JvmStatic
        public external fun dispose(bridge: Long)

        @JvmStatic
        public external fun bottomsheetOpened(bridge: Long, data: String)

        @JvmStatic
        public external fun bottomsheetClosed(bridge: Long, data: String)

        @JvmStatic
        public external fun requestDatabaseConnection(bridge: Long, data: String)

        @JvmStatic
        public external fun setPrivatraRendererCustomContent(bridge: Long, data: String)

        @JvmStatic
        public external fun setPrivatraRenderer(bridge: Long, data: String)

        @JvmStatic
        public external fun setComponentLayoutPosition(bridge: Long, data: String)

        @JvmStatic
        public external fun setSettings(bridge: Long, settings: String)

        @JvmStatic
        public external fun requestVasHostConfig(bridge: Long)

        @JvmStatic
        public external fun initialiseVasPayment(bridge: Long, data: String)

        @JvmStatic
        public external fun setQrCodeInfoResult(bridge: Long, data: String)

        @JvmStatic
        public external fun setInAppNotificationsResult(bridge: Long, data: String)

        @JvmStatic
        public external fun requestOpenInAppNotificationInbox(bridge: Long)

        /**
         * Vending machine events run from discovery through connection to disconnection. Only the
         * disconnect call carries no data.
         */
        @JvmStatic
        public external fun didFindVendingMachine(bridge: Long, data: String)

        @JvmStatic
        public external fun didConnectToVendingMachine(bridge: Long, data: String)

        @JvmStatic
        public external fun didDisconnectFromVendingMachine(bridge: Long)

        @JvmStatic
        public external fun didReceiveVendingMachinePaymentRequest(bridge: Long, data: String)

        @JvmStatic
        public external fun didReceiveVendingMachinePaymentResult(bridge: Long, data: String)

        @JvmStatic
        public external fun didReceiveVendingMachineError(bridge: Long, data: String)
    }
}
