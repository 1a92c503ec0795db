/*
 * Backs a value-added-services web view: web-page calls arrive through the VasWebViewCallback
 * object and become bottom-sheet bridge events, NativeJsBridge requests on the main bridge,
 * navigation requests, device actions or settings writes. Results go back out through the flows
 * declared at the top, which the view collects. On creation it fetches a location when not opened
 * from the main VAS, mirrors network connectivity into webViewOfflineError and forwards every
 * fullscreen change from UiStateRepository into sendIsFullscreen. Because mainVasDidLoad reads
 * webViewOfflineError, the mount notice depends on the connectivity state at the moment it is
 * called.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.app.Application
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiNetworkError
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepository
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasAssertionRequestDto
import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasPaymentDataDto
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ShareRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewService
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CancelLocalPushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CardOverlayWorkflowDto
import at.privatra.sdk.bluecodesdk.rust.dtos.HapticFeedbackDto
import at.privatra.sdk.bluecodesdk.rust.dtos.HapticFeedbackType
import at.privatra.sdk.bluecodesdk.rust.dtos.LocalPushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.dtos.RemotePushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.extenstions.tryFromJsonToClass
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.utils.tryOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class VasWebViewViewModel(
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    internal val uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository,
    private val deviceService: DeviceService,
    internal val bridgeEventHandler: BridgeEventHandler,
    internal val bcWrapper: BCWrapper,
    reviewService: ReviewService,
    networkObserver: AppNetworkObserver,
    private val openedFromMainVas: Boolean,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {

    /**
     * Has no replay but a one-slot buffer, so the non-suspending tryEmit in fetchLocation can hand
     * a fix to a subscriber; a fix emitted while nobody collects is dropped.
     */
    val location: MutableSharedFlow<Location> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Has no buffer, so emit suspends until collectors take the request; that is why each
     * navigation callback emits inside viewModelScope.launch.
     */
    val navRequest = MutableSharedFlow<at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest>()

    /**
     * Starts visible and changes only through the hide and show callbacks below.
     */
    val isNavigationBarVisible = MutableStateFlow(true)

    /**
     * Written from two places: page-reported network errors set it, and the connectivity collector
     * in init overwrites it on every connectivity emission.
     */
    val webViewOfflineError = MutableStateFlow(false)

    /**
     * Fed both by the fullscreen collector in init and by explicit isFullscreen queries from the
     * page.
     */
    val sendIsFullscreen = MutableSharedFlow<Boolean>()

    /**
     * A cold mapping, so each collector subscribes to notificationRepository.event separately and
     * receives the event type's serialized name.
     */
    val sendTrackingEvent: Flow<String> =
        notificationRepository.event.map { event ->
            event.eventType.serializedName
        }

    /**
     * Carries one answer per requestVasAssertion call; emit suspends until collectors receive it.
     */
    val sendVasAssertionResult = MutableSharedFlow<String?>()

    var overlayWebViewOptions: String? = null

    /**
     * Recomputed on every read, so a config change affects the next bottom sheet opened;
     * forceDarkMode is checked first and wins over appSupportsDarkMode, and the light colour is
     * used only when neither flag is set.
     */
    val bottomSheetBackgroundColor: String
        get() {
            val color = when {
                settingsRepository.config.forceDarkMode -> ContextCompat.getColor(application, R.color.privatra_bottomsheet_default_background_dark)
                settingsRepository.config.appSupportsDarkMode -> ContextCompat.getColor(application, R.color.privatra_bottomsheet_default_background)
                else -> ContextCompat.getColor(application, R.color.privatra_bottomsheet_default_background_light)
            }
            return color.toHexColorStringWithoutAlpha(true)
        }

    val hasSuggestionsEnabled: Boolean
        get() = bcWrapper.getHasSuggestionsEnabled()

    /**
     * Most methods wrap their work in viewModelScope.launch, so it runs in the ViewModel's scope
     * and stops once the ViewModel is cleared; getCanPay, onPayment, onSound, onVibrate and the
     * settings setters run directly on the calling thread instead.
     */
    val webViewCallback = object : VasWebViewCallback {

        // Read from settings on each access rather than cached.
        override val loyaltyData: String? get() = settingsRepository.loyaltyData

        // Both steps run in one coroutine, so the sheet-close event is handled before the scanner
        // request is sent.
        override fun requestOpenQrcodeScanner() {
            viewModelScope.launch {
                bridgeEventHandler.handleEvent(bridgeEventHandler.mainBridge, BridgeEvent.CloseBottomSheet)
                NativeJsBridge.requestOpenQrcodeScanner(bridgeEventHandler.mainBridge.bridge)
            }
        }

        override fun getCanPay() {
            NativeJsBridge.requestCanPay(bridgeEventHandler.mainBridge.bridge)
        }

        // Only BCUiNetworkError sets the offline flag; the flag is cleared only by the
        // connectivity collector in init.
        override fun onError(errorType: BCUiError) {
            when (errorType) {
                is BCUiNetworkError -> webViewOfflineError.value = true
                else -> Unit
            }
        }

        override fun onClose() {
            viewModelScope.launch {
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }

        // Opens an onboarding sheet with the current background colour and no URL.
        override fun onOnboarding() {
            viewModelScope.launch {
                val bottomSheet = OpenBottomSheetDto(
                    BottomSheetContentType.ONBOARDING,
                    bottomSheetBackgroundColor,
                )

                bridgeEventHandler.handleEvent(
                    bridgeEventHandler.mainBridge,
                    BridgeEvent.OpenBottomSheet(bottomSheet),
                )
            }
        }

        // The mini-app id is written synchronously, before the sheet-opening coroutine starts; a
        // null id leaves the stored value unchanged.
        override fun onOverlayWebView(url: String, title: String?, heightInPercent: Int, options: String?, miniAppId: String?) {
            miniAppId?.let { setMiniAppId(it) }
            viewModelScope.launch {
                val bottomSheet = OpenBottomSheetDto(
                    BottomSheetContentType.CUSTOM_URL,
                    bottomSheetBackgroundColor,
                    url,
                )

                bridgeEventHandler.handleEvent(
                    bridgeEventHandler.mainBridge,
                    BridgeEvent.OpenBottomSheet(bottomSheet),
                )
            }
        }

        // Opens the same CUSTOM_URL sheet as onOverlayWebView but never touches the stored
        // mini-app id.
        override fun onLoad(url: String) {
            viewModelScope.launch {
                val bottomSheet = OpenBottomSheetDto(
                    BottomSheetContentType.CUSTOM_URL,
                    bottomSheetBackgroundColor,
                    url,
                )

                bridgeEventHandler.handleEvent(
                    bridgeEventHandler.mainBridge,
                    BridgeEvent.OpenBottomSheet(bottomSheet),
                )
            }
        }

        override fun loadExternalBrowser(url: String) {
            viewModelScope.launch {
                navRequest.emit(
                    ExternalBrowserRequest(url),
                )
            }
        }

        override fun loadMailto(url: String) {
            viewModelScope.launch {
                navRequest.emit(
                    MailtoRequest(url),
                )
            }
        }

        override fun loadPhone(url: String) {
            viewModelScope.launch {
                navRequest.emit(
                    PhoneRequest(url),
                )
            }
        }

        override fun share(content: String) {
            viewModelScope.launch {
                navRequest.emit(
                    ShareRequest(content),
                )
            }
        }

        // Also used by onOverlayWebView, so both paths write the same settings field.
        override fun setMiniAppId(id: String) {
            settingsRepository.miniAppId = id
        }

        override fun hideNavigationOfCurrentBottomSheet() {
            isNavigationBarVisible.value = false
        }

        override fun showNavigationOfCurrentBottomSheet() {
            isNavigationBarVisible.value = true
        }

        override fun onAllowResumeMiniApp(isResumeAllowed: Boolean) {
            settingsRepository.allowResumeMiniApp = isResumeAllowed
        }

        override fun onRequestCurrentContractInfo() {
            viewModelScope.launch {
                NativeJsBridge.requestCurrentContractInfo(bridgeEventHandler.mainBridge.bridge)
            }
        }

        override fun onNavigateToMerchantSuggestions() {
            viewModelScope.launch {
                NativeJsBridge.navigateToMerchantSuggestions(bridgeEventHandler.mainBridge.bridge)
            }
        }

        // Like requestOpenQrcodeScanner, the sheet is closed before the bridge request is sent.
        override fun requestOpenSettings() {
            viewModelScope.launch {
                bridgeEventHandler.handleEvent(bridgeEventHandler.mainBridge, BridgeEvent.CloseBottomSheet)
                NativeJsBridge.requestOpenSettings(bridgeEventHandler.mainBridge.bridge)
            }
        }

        // Runs synchronously; a payload whose token is null is ignored without any reply, and only
        // a token-bearing payload is converted to its DTO and sent as JSON.
        override fun onPayment(paymentParams: String) {
            val vasPaymentData = paymentParams.fromJsonToClass(VasPaymentDataDto::class.java)

            if (vasPaymentData.token == null) {
                return
            }

            NativeJsBridge.initialiseVasPayment(
                bridgeEventHandler.mainBridge.bridge,
                vasPaymentData.toDto().toJson(),
            )
        }

        // Malformed JSON parses to null and is dropped without a reply; only the re-serialized
        // DTO, not the raw string, reaches the bridge. The two notification callbacks and
        // onCardWorkflowResult below follow the same parse-then-forward pattern.
        override fun onSetContentDeepLink(contentDeepLink: String) {
            viewModelScope.launch {
                val remotePushNotification = contentDeepLink.tryFromJsonToClass(RemotePushNotificationDto::class.java)

                remotePushNotification?.let {
                    NativeJsBridge.setVasContentDeepLink(
                        bridgeEventHandler.mainBridge.bridge,
                        it.toJson(),
                    )
                }
            }
        }

        override fun onSetLocalPushNotification(localPushNotification: String) {
            viewModelScope.launch {
                val localPushNotificationDto = localPushNotification.tryFromJsonToClass(LocalPushNotificationDto::class.java)

                localPushNotificationDto?.let {
                    NativeJsBridge.setLocalPushNotificationFromVas(
                        bridgeEventHandler.mainBridge.bridge,
                        it.toJson(),
                    )
                }
            }
        }

        override fun onRequestCancelLocalPushNotification(cancelLocalPushNotification: String) {
            viewModelScope.launch {
                val cancelLocalPushNotificationDto = cancelLocalPushNotification.tryFromJsonToClass(CancelLocalPushNotificationDto::class.java)
                cancelLocalPushNotificationDto?.let {
                    NativeJsBridge.requestCancelLocalPushNotification(
                        bridgeEventHandler.mainBridge.bridge,
                        it.toJson(),
                    )
                }
            }
        }

        override fun onCardWorkflowResult(cardWorkflowResult: String) {
            viewModelScope.launch {
                cardWorkflowResult.tryFromJsonToClass(CardOverlayWorkflowDto::class.java)?.let {
                    NativeJsBridge.setCardOverlayWorkflowResult(bridgeEventHandler.mainBridge.bridge, it.toJson())
                }
            }
        }

        // Playback failures are logged and never propagate back to the web view.
        override fun onSound(soundFileName: String) {
            runCatching {
                deviceService.playSound(soundFileName)
            }.onFailure { error ->
                Timber.e(error, "Could not play sound $soundFileName")
            }
        }

        // If the payload is null, parsing yields nothing or the type is null, the DEFAULT pattern
        // is used, so the device always vibrates.
        override fun onVibrate(payload: String?) {
            val vibrationPattern = tryOrNull { payload?.fromJsonToClass(HapticFeedbackDto::class.java)?.hapticFeedbackType }
            deviceService.vibrate(vibrationPattern ?: HapticFeedbackType.DEFAULT)
        }

        // The answer is not returned but emitted on sendIsFullscreen, carrying the repository's
        // current value.
        override fun isFullscreen() {
            viewModelScope.launch {
                sendIsFullscreen.emit(uiStateRepository.isVasFullscreen.value)
            }
        }

        // Only forwards the request to the bridge; the repository is not written here.
        override fun setFullscreen(isFullscreen: Boolean) {
            viewModelScope.launch {
                NativeJsBridge.setVasFullscreen(bridgeEventHandler.mainBridge.bridge, isFullscreen)
            }
        }

        // Forces a fresh fix; unlike requestLocationForMainVas there is no try block, so a missing
        // provider's exception reaches the caller.
        override fun onRequestLocation() {
            fetchLocation(forceRefresh = true)
        }

        // With no location provider set, neither success nor error is invoked.
        override fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit) {
            providerRepository.locationProvider?.requestLocationPermission({ success() }) { sdkError ->
                error(sdkError)
            }
        }

        override fun requestSdkUnlock() {
            viewModelScope.launch {
                NativeJsBridge.requestSdkUnlockFromVas(bridgeEventHandler.mainBridge.bridge)
            }
        }

        override fun onRequestVasHostConfig() {
            viewModelScope.launch {
                NativeJsBridge.requestVasHostConfig(bridgeEventHandler.mainBridge.bridge)
            }
        }

        override fun requestVasAssertion(request: String) {
            viewModelScope.launch {
                // Malformed JSON parses to null and is answered like a failed assertion, with null.
                val vasAssertionRequest = request.tryFromJsonToClass(VasAssertionRequestDto::class.java)
                // The wrapper is called only for a parsed request; its result, null or not, is
                // emitted as is.
                val result = vasAssertionRequest?.let { bcWrapper.requestVasAssertion(it) }
                sendVasAssertionResult.emit(result)
            }
        }

        override fun requestReview() {
            reviewService.requestReview()
        }
    }

    /**
     * The location request runs before the two collectors start; each collector runs until the
     * ViewModel is cleared.
     */
    init {
        requestLocationForMainVas()
        viewModelScope.launch {
            networkObserver.isNetworkConnected.collect { isConnected ->
                webViewOfflineError.value = !isConnected
            }
        }

        viewModelScope.launch {
            uiStateRepository.isVasFullscreen.collect { isFullscreen ->
                sendIsFullscreen.emit(isFullscreen)
            }
        }
    }

    /**
     * Example: with openedFromMainVas false and webViewOfflineError true, vasDidMount is skipped;
     * it is sent only when both values are false.
     */
    fun mainVasDidLoad() {
        if (!openedFromMainVas && !webViewOfflineError.value) {
            NativeJsBridge.vasDidMount(bridgeEventHandler.mainBridge.bridge)
        }
    }

    /**
     * Uses a cached-allowed fix (forceRefresh false) and runs only when not opened from the main
     * VAS; it is public, so the view can trigger it again.
     */
    fun requestLocationForMainVas() {
        if (!openedFromMainVas) {
            try {
                fetchLocation(forceRefresh = false)
            } catch (e: Exception) {
                // A missing location provider is ignored here
            }
        }
    }

    /**
     * Throws when no provider is set; each successful fix is pushed to the location flow and
     * followed by sending the current SDK host config to the bridge, while failures are only
     * logged.
     */
    private fun fetchLocation(forceRefresh: Boolean) {
        val locationProvider = providerRepository.locationProvider ?: throw Exception("Location provider provider not set!")

        locationProvider.getLocation(
            success = { newLocation ->
                location.tryEmit(newLocation)
                NativeJsBridge.setSdkHostConfig(bridgeEventHandler.mainBridge.bridge, bcWrapper.sdkHostConfig.toJson())
            },
            error = { error ->
                Timber.e(error)
            },
            forceLocationRequest = forceRefresh,
        )
    }

    /**
     * The nullable result from the wrapper is passed through unchanged.
     */
    fun getHasOfflineCards(): Boolean? = bcWrapper.getHasOfflineCards()

    fun getUserAgent(): String = settingsRepository.userAgent

    fun isVasFullscreenEnabled(): Boolean = bcWrapper.isVasFullscreenEnabled()
}
