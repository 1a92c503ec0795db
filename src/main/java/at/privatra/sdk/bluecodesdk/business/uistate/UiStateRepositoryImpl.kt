/*
 * Keeps the SDK's shared UI state as coroutine flows that views and the JavaScript bridge observe
 * and update. State flows hold current values such as view heights and visibility. Shared flows
 * carry one-off triggers and actions. Every time the app goes to the background, the state flows
 * are reset, and each change to the VAS fullscreen flag is pushed to the native bridge.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.DisplayConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The first scope runs the lifecycle collector, while the main scope runs the bridge calls.
 */
internal class UiStateRepositoryImpl(
    appLifecycleObserver: AppLifecycleObserver,
    coroutineScope: CoroutineScope,
    mainCoroutineScope: CoroutineScope,
) : UiStateRepository {
    override var uiAction: MutableSharedFlow<UiAction> = MutableSharedFlow()
    override val headerViewHeight = MutableStateFlow(0)
    override val cardViewHeight = MutableStateFlow(0)
    override val vasIsVisible = MutableStateFlow(false)
    override var vasMounted = MutableStateFlow<Boolean?>(false)
    /**
     * With no replay, a value emitted while nobody collects is lost.
     */
    override val canPayVas = MutableSharedFlow<Boolean>()
    override var isVasFullscreenEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override var isVasFullscreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val vasSDKLockedTrigger = MutableSharedFlow<Unit>()
    override val vasDeepLinkTrigger = MutableSharedFlow<String>()
    override val vasMerchantTrigger = MutableSharedFlow<String?>()
    /**
     * Replay of one lets a collector that subscribes later still receive the latest contract info,
     * and the same holds for the host config trigger below.
     */
    override val vasUpdateContractInfoTrigger: MutableSharedFlow<String> =
        MutableSharedFlow(replay = 1)
    override val vasUpdateVasHostConfigTrigger: MutableSharedFlow<String> =
        MutableSharedFlow(replay = 1)
    override var setVasFullscreen: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override var vasDragHandlerHeight: MutableStateFlow<Int> = MutableStateFlow(0)
    override val headerViewIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val footerViewIsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as a default config rather than null, and dispose leaves it unchanged.
     */
    override val displayConfig: MutableStateFlow<DisplayConfigDto?> =
        MutableStateFlow(
            DisplayConfigDto(),
        )

    init {
        // Reset the UI state when the app goes to the background
        coroutineScope.launch {
            appLifecycleObserver.isForeground
                .filter { !it }
                .collect { dispose() }
        }
        // Pass fullscreen changes to javascript
        mainCoroutineScope.launch {
            // A StateFlow delivers its current value first and skips repeats, so the bridge gets
            // the initial false and then each distinct change, including a reset by dispose.
            isVasFullscreen.collect { value ->
                try {
                    NativeJsBridge.setVasFullscreen(
                        DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                        value,
                    )
                } catch (e: Exception) {
                    // Catching here keeps the collector alive, so later changes still reach the
                    // bridge.
                    Timber.e(e, "Failed to send vas fullscreen state to NativeJsBridge.")
                }
            }
        }
    }

    /**
     * Restores only the state flows to their constructor defaults; the shared flows and
     * displayConfig are left as they are.
     */
    override fun dispose() {
        headerViewHeight.value = 0
        cardViewHeight.value = 0
        vasIsVisible.value = false
        vasMounted.value = false
        isVasFullscreenEnabled.value = false
        isVasFullscreen.value = false
        vasDragHandlerHeight.value = 0
        headerViewIsVisible.value = false
        footerViewIsVisible.value = false
    }
}
