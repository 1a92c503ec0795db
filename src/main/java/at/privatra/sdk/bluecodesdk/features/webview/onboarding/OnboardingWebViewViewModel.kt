/*
 * Backs the onboarding web view by turning calls from the web page into navigation requests, UI
 * actions, settings changes or messages on the native JS bridge. The web view invokes the methods
 * of webViewCallback. Most of them launch a coroutine in viewModelScope and then either emit on a
 * shared flow the screen collects or pass JSON to bridgeEventHandler.mainBridge.bridge through
 * NativeJsBridge. Construction fails unless the config has an appScheme.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CardOverlayWorkflowDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenOnboardingRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.RemotePushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toRemotePushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.extenstions.tryFromJsonToClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

public class OnboardingWebViewViewModel(
    private val settingsRepository: SettingsRepository,
    uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository,
    private val bridgeEventHandler: BridgeEventHandler,
) : ViewModel() {
    init {
        // A null appScheme throws IllegalStateException here, so no instance can exist without
        // that setting.
        settingsRepository.config.appScheme ?: throw IllegalStateException(
            "Missing Privatra UI-Web SDK config parameter 'appScheme'. Please set config in BCUiWebSDK.initialize()."
        )
    }

    /**
     * Read from settings on every access rather than cached.
     */
    val userAgent: String
        get() = settingsRepository.userAgent

    var isProgressBarEnabled = true
    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until every current
     * collector has taken the request, and a request emitted while nothing collects is lost.
     */
    val navRequest = MutableSharedFlow<at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest>()
    /**
     * Has the same no-replay behaviour. It emits null when no custom onboarding provider is set or
     * when the provider returns null.
     */
    val sendEncryptedOnboardingPrefillData: MutableSharedFlow<String?> = MutableSharedFlow()

    val webViewCallback: OnboardingWebViewCallback = object : OnboardingWebViewCallback {
        override fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit) {
            // With no location provider the call just returns, and neither success nor error is
            // invoked, so the page gets no answer.
            val provider = providerRepository.locationProvider ?: return
            provider.requestLocationPermission(
                success = { success() },
                error = { error(it) },
            )
        }

        override fun onError(errorType: BCUiError) {
            // Errors reported by the web view are ignored.
        }

        override fun loadExternalBrowser(url: String) {
            // emit is a suspend call, so each callback launches it in viewModelScope. Pending
            // emissions are cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                navRequest.emit(ExternalBrowserRequest(url))
            }
        }

        override fun loadMailto(url: String) {
            viewModelScope.launch {
                navRequest.emit(MailtoRequest(url))
            }
        }

        override fun loadPhone(url: String) {
            viewModelScope.launch {
                navRequest.emit(PhoneRequest(url))
            }
        }

        override fun onClose() {
            viewModelScope.launch {
                // Closing goes through the shared UiStateRepository rather than navRequest, so
                // whatever hosts the bottom sheet reacts to it.
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }

        override fun onAllowResumeOnboarding(isResumeAllowed: Boolean) {
            // Stored in settings, so the flag outlives this ViewModel.
            settingsRepository.allowResumeOnboarding = isResumeAllowed
        }

        override fun onCardWorkflowResult(cardWorkflowResult: String) {
            viewModelScope.launch {
                // The JSON is parsed into the DTO and serialised again. When parsing gives null,
                // nothing reaches the bridge, and valid input is passed on in the DTO's own JSON
                // form.
                val card = cardWorkflowResult.tryFromJsonToClass(CardOverlayWorkflowDto::class.java)

                card?.let {
                    NativeJsBridge.setCardOverlayWorkflowResult(
                        bridgeEventHandler.mainBridge.bridge,
                        card.toJson()
                    )
                }
            }

        }

        override fun onRequestEncryptedOnboardingPrefillData() {
            viewModelScope.launch {
                // The result travels back through the flow, not as a return value, so the screen
                // must be collecting to receive it.
                sendEncryptedOnboardingPrefillData.emit(
                    providerRepository.customOnboardingProvider?.getEncryptedPrefillData()
                )
            }
        }

        override fun onOnboardingTrackingEvent(event: String) {
            viewModelScope.launch {
                // The event string goes to the bridge unchanged, unlike the card result, which is
                // parsed first.
                NativeJsBridge.setOnboardingTrackingEvent(
                    bridgeEventHandler.mainBridge.bridge,
                    event
                )
            }
        }

        override fun onRequestOpenBankAccountSettings() {
            viewModelScope.launch {
                // A request to open bank account settings is delivered to the bridge as a
                // synthetic remote push notification.
                val message = RemotePushNotificationDto.createToSettingsBankAccounts()

                NativeJsBridge.didReceiveRemotePushNotification(
                    bridgeEventHandler.mainBridge.bridge,
                    message.toJson()
                )
            }
        }

        override fun onRequestOpenOnboarding(payload: String?) {
            viewModelScope.launch {
                // The payload may be null and is handed to fromJson as is. The parsed request is
                // then turned into a push notification message for the bridge.
                val message = OpenOnboardingRequestDto()
                    .fromJson(payload)
                    .toRemotePushNotificationDto()

                NativeJsBridge.didReceiveRemotePushNotification(
                    bridgeEventHandler.mainBridge.bridge,
                    message.toJson()
                )
            }
        }
    }
}
