/*
 * Connects a web view to a native JavaScript bridge and exposes SDK settings to its screen. The
 * bridge sends bridge events to the shared event handler on the view model's scope, and sends web
 * view payloads out through onWebViewEvent. Payloads from the page go the other way, through
 * webViewCallback into the bridge. Call initialize before use; onCleared tears the bridge down.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RustWebViewViewModel(
    private val eventHandler: BridgeEventHandler,
    private val bcWrapper: BCWrapper,
) : ViewModel() {
    /**
     * Remembered so that onCleared disposes the shared event handler only in the instance that
     * registered its bridge in initialize.
     */
    private var mainView: Boolean = false
    /**
     * Created eagerly with the view model; the two function references are how the bridge calls
     * back into this class.
     */
    private var bridge = NativeJsBridge(::launchBridgeEvent, ::launchWebViewEvent)
    /**
     * Has no replay or extra buffer, so a payload emitted while nothing collects is dropped, and
     * emit suspends until current collectors take it.
     */
    private val mutableWebViewEvents = MutableSharedFlow<String>()
    val onWebViewEvent: Flow<String> = mutableWebViewEvents

    fun initialize(isMainView: Boolean) {
        mainView = isMainView
        if (isMainView) {
            // Only the main view hands its bridge to the shared handler.
            eventHandler.initWithMainBridge(bridge)
        }
    }

    override fun onCleared() {
        // The native handle is released first, then the handler, and the Kotlin wrapper last.
        NativeJsBridge.disposeBridge(bridge.bridge)
        if (mainView) {
            eventHandler.dispose()
        }
        bridge.dispose()

        super.onCleared()
    }

    private fun launchBridgeEvent(
        context: NativeJsBridge,
        event: BridgeEvent,
    ) {
        // Runs on viewModelScope, so handling leaves the caller's stack and is cancelled once the
        // view model is cleared.
        viewModelScope.launch {
            eventHandler.handleEvent(context, event)
        }
    }

    private fun launchWebViewEvent(payload: String) {
        viewModelScope.launch {
            mutableWebViewEvents.emit(payload)
        }
    }

    // Only web view events are forwarded to the bridge; all other callbacks are ignored.
    val webViewCallback: RustWebViewCallback =
        object : RustWebViewCallback {
            override fun loadExternalBrowser(url: String) = Unit

            override fun loadMailto(url: String) = Unit

            override fun loadPhone(url: String) = Unit

            override fun onClose() = Unit

            override fun onError(errorType: BCUiError) = Unit

            override fun onWebViewEvent(payload: String) {
                NativeJsBridge.bridgeDidReceiveWebviewEvent(bridge.bridge, payload)
            }

            override fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit) = Unit
        }

    /**
     * Read on each access; a null from the wrapper is passed on unchanged.
     */
    val hasOfflineCards: Boolean?
        get() = bcWrapper.getHasOfflineCards()

    val hasSuggestionsEnabled: Boolean
        get() = bcWrapper.getHasSuggestionsEnabled()

    val isVasFullscreenEnabled: Boolean
        get() = bcWrapper.isVasFullscreenEnabled()
}
