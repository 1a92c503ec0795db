/*
 * Turns callbacks from an Alipay web view into app-level effects. Link requests become navigation
 * requests on navRequest, closing becomes a bottom-sheet close action, and a payment code goes to
 * the native bridge. Suspending emits run in viewModelScope, so they stop once the ViewModel is
 * cleared. The user agent comes from a local override, falling back to settings.
 */
package at.privatra.sdk.bluecodesdk.features.webview.alipay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.ExternalBrowserRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.MailtoRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.PhoneRequest
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AlipayWebViewViewModel(
    private val settingsRepository: SettingsRepository,
    internal val uiStateRepository: UiStateRepository,
    private val providerRepository: ProviderRepository
) : ViewModel() {
    /**
     * A null override means the settings value is used. For example, setUserAgent(null) restores
     * the settings user agent.
     */
    private var userAgentOverride: String? = null
    /**
     * This has no replay and no buffer. An emit waits until every current collector takes the
     * request, and a request emitted while nothing collects is lost.
     */
    val navRequest = MutableSharedFlow<at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest>()
    val userAgent: String?
        get() = userAgentOverride ?: settingsRepository.userAgent
    fun setUserAgent(value: String?) {
        userAgentOverride = value
    }

    val webViewCallback: AlipayWebViewCallback = object : AlipayWebViewCallback {
        override fun loadExternalBrowser(url: String) {
            // The emit suspends, so it has to run inside a coroutine rather than directly in the
            // callback.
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
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }

        override fun onError(errorType: BCUiError) {}

        override fun onPayment(code: String) {
            viewModelScope.launch {
                // Passes the code to the main bridge held by DependencyProvider.
                NativeJsBridge.setQrCodeContent(DependencyProvider.bridgeEventHandler.mainBridge.bridge, code)
            }
        }

        override fun requestLocationPermission(
            success: () -> Unit,
            error: (BCUiError) -> Unit
        ) {
            // When no location provider is set, neither success nor error is ever invoked.
            providerRepository.locationProvider?.requestLocationPermission(
                success = { success() },
                error = { error(it) }
            )
        }
    }
}
