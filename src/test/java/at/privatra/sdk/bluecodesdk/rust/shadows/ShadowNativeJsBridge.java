/*
 * Routes each external function of NativeJsBridge under Robolectric to NativeJsBridgeLibrary,
 * keyed by a handle and a function name. createNativeJsBridge gets the handle from
 * NativeJsBridgeLibrary.create. Every other method receives a handle as bridge and passes it on
 * unchanged to NativeJsBridgeLibrary.call, together with its own function name as a string and,
 * where it has one, its single argument. The class keeps no state of its own, so whatever a test
 * later reads, for instance with lastValue, is held by NativeJsBridgeLibrary.
 */
package at.privatra.sdk.bluecodesdk.rust.shadows;

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;

import nativejsbridge.NativeJsBridgeLibrary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Joins NativeJsBridge's external functions to the stand-in of its native library
 * (stubs/native-js-bridge) under Robolectric, the host that runs the app here: each native call is
 * answered by NativeJsBridgeLibrary. System.loadLibrary in NativeJsBridge.initialize() is a no-op in
 * Robolectric's instrumented classes. Registered for every Robolectric run by
 * NativeJsBridgeShadowProvider (META-INF/services).
 */
@Implements(className = "at.privatra.sdk.bluecodesdk.rust.NativeJsBridge")
public class ShadowNativeJsBridge {
    /**
     * Robolectric matches a shadow to its function by name and parameter types, so a function
     * renamed or retyped on NativeJsBridge is no longer routed here. The context goes to create,
     * and the long that create returns becomes the handle the other methods receive.
     */
    @Implementation
    public static long createNativeJsBridge(NativeJsBridge context) {
        return NativeJsBridgeLibrary.create(context);
    }

    /**
     * The payload string is passed on as given, with no parsing or check here, so a malformed
     * payload reaches NativeJsBridgeLibrary unchanged.
     */
    @Implementation
    public static void applyDebugState(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "applyDebugState", data);
    }

    /**
     * Each name string in this class equals its method's name, checked method by method. Tests
     * read payloads back under that exact string, so a name changed on one side only would hide
     * the value.
     */
    @Implementation
    public static void setCountries(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCountries", data);
    }

    @Implementation
    public static void setCountryConfig(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCountryConfig", data);
    }

    /**
     * Functions with no payload pass nothing after the name. Success and failure, as with
     * setCountryConfig here, go under separate names so a test can tell which one was reported.
     */
    @Implementation
    public static void failedToFetchCountryConfig(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "failedToFetchCountryConfig");
    }

    @Implementation
    public static void setCurrencyExchangeRate(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCurrencyExchangeRate", data);
    }

    @Implementation
    public static void failedToFetchCurrencyExchangeRate(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "failedToFetchCurrencyExchangeRate");
    }

    /**
     * Boolean flags are passed on as they are rather than turned into text, so what arrives under
     * this name is the flag, not a string.
     */
    @Implementation
    public static void setInitialised(long bridge, boolean initialised) {
        NativeJsBridgeLibrary.call(bridge, "setInitialised", initialised);
    }

    /**
     * VasWebViewHandlerTest reads this name's last value on both the main and the local bridge to
     * check that the VAS URL JSON reached the main one only.
     */
    @Implementation
    public static void setVasUrl(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setVasUrl", data);
    }

    /**
     * The fullscreen flag goes on unchanged, like every other boolean here.
     */
    @Implementation
    public static void setVasFullscreen(long bridge, boolean value) {
        NativeJsBridgeLibrary.call(bridge, "setVasFullscreen", value);
    }

    /**
     * VasWebViewHandlerTest reads back the code scanned in the camera bottom sheet under this name
     * on the local bridge.
     */
    @Implementation
    public static void setQrCodeContent(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setQrCodeContent", data);
    }

    /**
     * The processing result has its own name, separate from setQrCodeContent, so the scanned
     * content and its result can be checked apart.
     */
    @Implementation
    public static void setQrCodeProcessingResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setQrCodeProcessingResult", data);
    }

    /**
     * The three NFC payment notices carry no payload; only their names tell start, cancel and
     * removal apart.
     */
    @Implementation
    public static void didStartNfcPayment(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "didStartNfcPayment");
    }

    @Implementation
    public static void didCancelNfcPayment(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "didCancelNfcPayment");
    }

    @Implementation
    public static void didRemoveNfcPayment(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "didRemoveNfcPayment");
    }

    @Implementation
    public static void setNfcCardInfo(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setNfcCardInfo", data);
    }

    /**
     * Online and offline card lists go under separate names, so a test can read each list without
     * the other's payload in the way.
     */
    @Implementation
    public static void setOnlineCards(long bridge, String cards) {
        NativeJsBridgeLibrary.call(bridge, "setOnlineCards", cards);
    }

    @Implementation
    public static void setOfflineCards(long bridge, String cards) {
        NativeJsBridgeLibrary.call(bridge, "setOfflineCards", cards);
    }

    @Implementation
    public static void failedToFetchOnlineCards(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "failedToFetchOnlineCards");
    }

    /**
     * The card index arrives as a String and is passed on as one; no number is parsed here.
     */
    @Implementation
    public static void setCurrentCardIndex(long bridge, String index) {
        NativeJsBridgeLibrary.call(bridge, "setCurrentCardIndex", index);
    }

    @Implementation
    public static void setNewPinResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setNewPinResult", data);
    }

    /**
     * authorizeAction forwards a string payload, while isActionAuthorized below forwards a
     * boolean, so the two differ in argument type as well as name.
     */
    @Implementation
    public static void authorizeAction(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorizeAction", data);
    }

    @Implementation
    public static void isActionAuthorized(long bridge, boolean value) {
        NativeJsBridgeLibrary.call(bridge, "isActionAuthorized", value);
    }

    @Implementation
    public static void setCardOverlayWorkflowResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCardOverlayWorkflowResult", data);
    }

    /**
     * setupPinComplete forwards the SDK state string; setupPinFailed below carries nothing.
     */
    @Implementation
    public static void setupPinComplete(long bridge, String sdkState) {
        NativeJsBridgeLibrary.call(bridge, "setupPinComplete", sdkState);
    }

    @Implementation
    public static void setupPinFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "setupPinFailed");
    }

    @Implementation
    public static void hasOnboardedCards(long bridge, boolean value) {
        NativeJsBridgeLibrary.call(bridge, "hasOnboardedCards", value);
    }

    @Implementation
    public static void didReceiveRemotePushNotification(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didReceiveRemotePushNotification", data);
    }

    /**
     * The unlock flag is forwarded as a boolean, while unlockSuccessful and unlockFailed below are
     * payload-free calls under their own names.
     */
    @Implementation
    public static void setSdkUnlocked(long bridge, boolean isUnlocked) {
        NativeJsBridgeLibrary.call(bridge, "setSdkUnlocked", isUnlocked);
    }

    @Implementation
    public static void unlockSuccessful(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "unlockSuccessful");
    }

    @Implementation
    public static void unlockFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "unlockFailed");
    }

    /**
     * Both reset results forward a boolean under two distinct names, so the plain reset and the
     * security reset are kept apart.
     */
    @Implementation
    public static void resetPrivatraSuccessful(long bridge, boolean data) {
        NativeJsBridgeLibrary.call(bridge, "resetPrivatraSuccessful", data);
    }

    @Implementation
    public static void resetPrivatraForSecurityReasonSuccessful(long bridge, boolean data) {
        NativeJsBridgeLibrary.call(bridge, "resetPrivatraForSecurityReasonSuccessful", data);
    }

    /**
     * The host config goes on as a string under setSdkHostConfig; requestVasHostConfig further
     * down has a separate name and no payload.
     */
    @Implementation
    public static void setSdkHostConfig(long bridge, String config) {
        NativeJsBridgeLibrary.call(bridge, "setSdkHostConfig", config);
    }

    /**
     * Of the authorisation functions, only authorisationInProgress and authorisationCanceled carry
     * no payload. The confirmation request, success, timeout, failure and decline each forward a
     * string.
     */
    @Implementation
    public static void authorisationConfirmationRequest(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorisationConfirmationRequest", data);
    }

    @Implementation
    public static void authorisationInProgress(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "authorisationInProgress");
    }

    @Implementation
    public static void authorisationSuccessful(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorisationSuccessful", data);
    }

    @Implementation
    public static void authorisationTimeout(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorisationTimeout", data);
    }

    @Implementation
    public static void authorisationFailed(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorisationFailed", data);
    }

    @Implementation
    public static void authorisationDeclined(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "authorisationDeclined", data);
    }

    @Implementation
    public static void authorisationCanceled(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "authorisationCanceled");
    }

    /**
     * The merchant token functions, single and reusable, each forward one string under their own
     * name, so a request, a state and a confirmation result can each be read back separately.
     */
    @Implementation
    public static void setMerchantTokenConfirmationResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setMerchantTokenConfirmationResult", data);
    }

    @Implementation
    public static void setMerchantTokenRequest(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setMerchantTokenRequest", data);
    }

    @Implementation
    public static void setMerchantTokenState(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setMerchantTokenState", data);
    }

    @Implementation
    public static void setReuseableMerchantTokenRequest(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setReuseableMerchantTokenRequest", data);
    }

    @Implementation
    public static void setReuseableMerchantTokenConfirmationResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setReuseableMerchantTokenConfirmationResult", data);
    }

    /**
     * Of the payment functions, paymentInProgress and paymentCanceled carry nothing; failure,
     * confirmation and success forward a string.
     */
    @Implementation
    public static void paymentInProgress(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "paymentInProgress");
    }

    @Implementation
    public static void paymentFailed(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "paymentFailed", data);
    }

    @Implementation
    public static void paymentConfirmation(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "paymentConfirmation", data);
    }

    @Implementation
    public static void paymentCanceled(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "paymentCanceled");
    }

    @Implementation
    public static void paymentSuccessful(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "paymentSuccessful", data);
    }

    /**
     * The two will-close notices carry no payload and differ only by name.
     */
    @Implementation
    public static void settingsWillClose(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "settingsWillClose");
    }

    @Implementation
    public static void onboardingWillClose(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "onboardingWillClose");
    }

    /**
     * The NFC payment and onboarding outcomes, and the NFC wallet initialisation outcomes below,
     * are all payload-free, each under its own name. tokenBurned, placed among them, is the one
     * that forwards a string.
     */
    @Implementation
    public static void nfcPaymentFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcPaymentFailed");
    }

    @Implementation
    public static void nfcPaymentSuccessful(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcPaymentSuccessful");
    }

    @Implementation
    public static void nfcOnboardingFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcOnboardingFailed");
    }

    @Implementation
    public static void nfcOnboardingCanceled(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcOnboardingCanceled");
    }

    @Implementation
    public static void nfcOnboardingSuccessful(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcOnboardingSuccessful");
    }

    @Implementation
    public static void tokenBurned(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "tokenBurned", data);
    }

    @Implementation
    public static void nfcWalletInitialisationFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcWalletInitialisationFailed");
    }

    @Implementation
    public static void nfcWalletInitialisationSuccessful(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "nfcWalletInitialisationSuccessful");
    }

    /**
     * A local notification from the VAS and its cancel request each forward one string.
     */
    @Implementation
    public static void setLocalPushNotificationFromVas(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setLocalPushNotificationFromVas", data);
    }

    @Implementation
    public static void requestCancelLocalPushNotification(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "requestCancelLocalPushNotification", data);
    }

    @Implementation
    public static void setDeepLink(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setDeepLink", data);
    }

    /**
     * Telemetry success forwards a string while the failure carries nothing, so only the success
     * case has a value to read back.
     */
    @Implementation
    public static void didSendTelemetrySuccessful(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didSendTelemetrySuccessful", data);
    }

    @Implementation
    public static void failedToSendTelemetry(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "failedToSendTelemetry");
    }

    /**
     * getLegalConfigFailed and setLegalConfig form a pair like the other fetch results, and the
     * failure name carries nothing.
     */
    @Implementation
    public static void getLegalConfigFailed(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "getLegalConfigFailed");
    }

    @Implementation
    public static void setLegalConfig(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setLegalConfig", data);
    }

    @Implementation
    public static void setOnboardingTrackingEvent(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setOnboardingTrackingEvent", data);
    }

    /**
     * The navigate and request calls from here through requestCurrentContractInfo take no payload;
     * only their names tell them apart.
     */
    @Implementation
    public static void navigateToMerchantSuggestions(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "navigateToMerchantSuggestions");
    }

    @Implementation
    public static void navigateToPinView(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "navigateToPinView");
    }

    @Implementation
    public static void requestOpenQrcodeScanner(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestOpenQrcodeScanner");
    }

    @Implementation
    public static void executeDeepLinkIfAny(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "executeDeepLinkIfAny");
    }

    @Implementation
    public static void requestSdkUnlockFromVas(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestSdkUnlockFromVas");
    }

    @Implementation
    public static void requestOpenSettings(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestOpenSettings");
    }

    @Implementation
    public static void requestCurrentContractInfo(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestCurrentContractInfo");
    }

    /**
     * From here, the custom settings, deep link and UI action calls each forward one string,
     * except didSetSettingsDeepLink, which carries nothing.
     */
    @Implementation
    public static void setCustomSettings(long bridge, String customSettings) {
        NativeJsBridgeLibrary.call(bridge, "setCustomSettings", customSettings);
    }

    @Implementation
    public static void setSettingsDeepLink(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setSettingsDeepLink", data);
    }

    @Implementation
    public static void didSetSettingsDeepLink(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "didSetSettingsDeepLink");
    }

    @Implementation
    public static void executeUiAction(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "executeUiAction", data);
    }

    @Implementation
    public static void setVasContentDeepLink(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setVasContentDeepLink", data);
    }

    /**
     * The merchant suggestion functions forward one string each, apart from
     * failedToFetchRemoteMerchantSuggestions, which carries nothing. Custom, remote and AI
     * suggestion lists are kept under separate names.
     */
    @Implementation
    public static void setCustomMerchantSuggestions(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomMerchantSuggestions", data);
    }

    @Implementation
    public static void setCustomMerchantSuggestionTheme(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomMerchantSuggestionTheme", data);
    }

    @Implementation
    public static void setRemoteMerchantSuggestions(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setRemoteMerchantSuggestions", data);
    }

    @Implementation
    public static void setRemoteAiMerchantSuggestions(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setRemoteAiMerchantSuggestions", data);
    }

    @Implementation
    public static void setMerchantSuggestionBanners(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setMerchantSuggestionBanners", data);
    }

    @Implementation
    public static void failedToFetchRemoteMerchantSuggestions(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "failedToFetchRemoteMerchantSuggestions");
    }

    @Implementation
    public static void setMerchantSuggestionDeepLink(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setMerchantSuggestionDeepLink", data);
    }

    /**
     * The custom providers, the theme and the welcome config each forward a single string. The two
     * text provider variants use different names, so a test has to read the one it means.
     */
    @Implementation
    public static void setCustomTextProvider(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomTextProvider", data);
    }

    @Implementation
    public static void setExtendedCustomTextProvider(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setExtendedCustomTextProvider", data);
    }

    @Implementation
    public static void setCustomTheme(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomTheme", data);
    }

    @Implementation
    public static void setCustomLoadingProvider(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomLoadingProvider", data);
    }

    @Implementation
    public static void setCustomLayoutProvider(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCustomLayoutProvider", data);
    }

    @Implementation
    public static void setWelcomeConfig(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setWelcomeConfig", data);
    }

    /**
     * Current location and deep link result forward a string, while navigateToPaymentView carries
     * nothing.
     */
    @Implementation
    public static void setCurrentLocation(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setCurrentLocation", data);
    }

    @Implementation
    public static void setDeepLinkResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setDeepLinkResult", data);
    }

    @Implementation
    public static void navigateToPaymentView(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "navigateToPaymentView");
    }

    /**
     * The two resume flags go on as booleans under their own names.
     */
    @Implementation
    public static void setResumeOnboarding(long bridge, boolean value) {
        NativeJsBridgeLibrary.call(bridge, "setResumeOnboarding", value);
    }

    @Implementation
    public static void setResumeMiniApp(long bridge, boolean value) {
        NativeJsBridgeLibrary.call(bridge, "setResumeMiniApp", value);
    }

    /**
     * Connectivity type and permission result pass through as strings.
     */
    @Implementation
    public static void setNetworkConnectivityType(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setNetworkConnectivityType", data);
    }

    @Implementation
    public static void setRequestedPermissionResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setRequestedPermissionResult", data);
    }

    @Implementation
    public static void setTutorial(long bridge, String tutorial) {
        NativeJsBridgeLibrary.call(bridge, "setTutorial", tutorial);
    }

    @Implementation
    public static void setTutorialVisibility(long bridge, boolean visibility) {
        NativeJsBridgeLibrary.call(bridge, "setTutorialVisibility", visibility);
    }

    /**
     * The background and foreground notices carry no payload, so their names alone tell them
     * apart.
     */
    @Implementation
    public static void applicationWillEnterBackground(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "applicationWillEnterBackground");
    }

    @Implementation
    public static void applicationDidEnterForeground(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "applicationDidEnterForeground");
    }

    /**
     * requestCanPay carries nothing; hasPaymentViewExpired below forwards a boolean.
     */
    @Implementation
    public static void requestCanPay(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestCanPay");
    }

    @Implementation
    public static void hasPaymentViewExpired(long bridge, boolean data) {
        NativeJsBridgeLibrary.call(bridge, "hasPaymentViewExpired", data);
    }

    /**
     * vasDidMount carries no payload; the webview event below forwards its string as received.
     */
    @Implementation
    public static void vasDidMount(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "vasDidMount");
    }

    @Implementation
    public static void bridgeDidReceiveWebviewEvent(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "bridgeDidReceiveWebviewEvent", data);
    }

    /**
     * disposeBridge and dispose go under separate names, so a test can tell which of the two a
     * bridge received. Neither frees anything itself here.
     */
    @Implementation
    public static void disposeBridge(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "disposeBridge");
    }

    @Implementation
    public static void dispose(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "dispose");
    }

    /**
     * The opened and closed bottom sheet notices forward their string under separate names.
     */
    @Implementation
    public static void bottomsheetOpened(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "bottomsheetOpened", data);
    }

    @Implementation
    public static void bottomsheetClosed(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "bottomsheetClosed", data);
    }

    /**
     * The database connection request forwards a string; this shadow opens no connection itself.
     */
    @Implementation
    public static void requestDatabaseConnection(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "requestDatabaseConnection", data);
    }

    /**
     * The renderer content, renderer, layout position and settings each forward one string.
     */
    @Implementation
    public static void setPrivatraRendererCustomContent(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setPrivatraRendererCustomContent", data);
    }

    @Implementation
    public static void setPrivatraRenderer(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setPrivatraRenderer", data);
    }

    @Implementation
    public static void setComponentLayoutPosition(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setComponentLayoutPosition", data);
    }

    @Implementation
    public static void setSettings(long bridge, String settings) {
        NativeJsBridgeLibrary.call(bridge, "setSettings", settings);
    }

    /**
     * requestVasHostConfig and requestOpenInAppNotificationInbox carry nothing, while
     * initialiseVasPayment, the QR code info result and the in-app notification result forward a
     * string.
     */
    @Implementation
    public static void requestVasHostConfig(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestVasHostConfig");
    }

    @Implementation
    public static void initialiseVasPayment(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "initialiseVasPayment", data);
    }

    @Implementation
    public static void setQrCodeInfoResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setQrCodeInfoResult", data);
    }

    @Implementation
    public static void setInAppNotificationsResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "setInAppNotificationsResult", data);
    }

    @Implementation
    public static void requestOpenInAppNotificationInbox(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "requestOpenInAppNotificationInbox");
    }

    /**
     * Of the vending machine functions, only didDisconnectFromVendingMachine carries nothing.
     * Finding, connecting, payment request, payment result and error each forward a string under
     * their own name.
     */
    @Implementation
    public static void didFindVendingMachine(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didFindVendingMachine", data);
    }

    @Implementation
    public static void didConnectToVendingMachine(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didConnectToVendingMachine", data);
    }

    @Implementation
    public static void didDisconnectFromVendingMachine(long bridge) {
        NativeJsBridgeLibrary.call(bridge, "didDisconnectFromVendingMachine");
    }

    @Implementation
    public static void didReceiveVendingMachinePaymentRequest(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didReceiveVendingMachinePaymentRequest", data);
    }

    @Implementation
    public static void didReceiveVendingMachinePaymentResult(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didReceiveVendingMachinePaymentResult", data);
    }

    @Implementation
    public static void didReceiveVendingMachineError(long bridge, String data) {
        NativeJsBridgeLibrary.call(bridge, "didReceiveVendingMachineError", data);
    }
}
