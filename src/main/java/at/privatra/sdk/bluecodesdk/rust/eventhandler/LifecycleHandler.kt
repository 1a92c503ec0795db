/*
 * Ties the app's foreground and background changes to the SDK's lock state and to the main web
 * bridge. On each background change it first records whether the pin view should be shown, locks
 * the wrapper and abandons any biometrics activation in progress. If a main bridge exists, a
 * foreground change sends the host config, opens the pin view and starts fresh listeners that wait
 * for the main web view to be ready before delivering pending deep links. A background change may
 * close the bottom sheet and then tells the web side the app is leaving, along with its unlocked
 * state. Separately, `handle` marks the pin view as mounted when the web side reports it.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.extensions.DeepLink
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.applicationDidEnterForeground
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.applicationWillEnterBackground
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.navigateToPinView
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setMerchantSuggestionDeepLink
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSdkHostConfig
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setSdkUnlocked
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class LifecycleHandler (
    private val appLifecycleObserver: AppLifecycleObserver,
    private val viewStateRepository: ViewStateRepository,
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val mainCoroutineScope: CoroutineScope,
    private val userRepository: UserRepository,
    private val bridgeEventHandler: BridgeEventHandler,
) : EventHandler {

    /**
     * Listeners started on the most recent foreground change. They are cancelled and cleared
     * before new ones are added, so listeners never pile up across repeated foreground changes.
     */
    private val readyJobs = mutableListOf<Job>()

    init {
        mainCoroutineScope.launch {
            // Runs on every change of the screen's lifecycle (foreground and background).
            appLifecycleObserver.isForeground.collect { isForeground ->
                if (!isForeground) {
                    // Read before `lock()`, so it reflects the state while still in the
                    // foreground. If the wrapper was already locked, this becomes true; if it was
                    // unlocked, false.
                    viewStateRepository.pinViewDidMount = wrapper.isUnlocked().not()
                    wrapper.lock()
                    // An activation interrupted by backgrounding is abandoned, and biometrics use
                    // is switched off with it.
                    if (userRepository.activateBiometricsOngoing) {
                        userRepository.activateBiometricsOngoing = false
                        userRepository.useBiometrics = false
                    }
                }

                // The bridge is read from `DependencyProvider` on every change. Without a main
                // bridge, only the lock steps above take effect.
                when (val mainBridge = DependencyProvider.bridgeEventHandler.mainBridgeOrNull) {
                    null -> Unit
                    else -> {
                        when (isForeground) {
                            true -> {
                                NativeJsBridge.setSdkHostConfig(mainBridge.bridge, wrapper.sdkHostConfig.toJson())
                                NativeJsBridge.navigateToPinView(mainBridge.bridge)
                                // Stops the previous foreground's listeners before starting new
                                // ones.
                                readyJobs.forEach { it.cancel() }
                                readyJobs.clear()
                                readyJobs += mainCoroutineScope.launch {
                                    // `filter { it }` passes every emission of true. The collector
                                    // keeps running, so the deep link runs again on each later
                                    // true until the job is cancelled.
                                    viewStateRepository.mainWebViewIsReady.filter { it }.collect {
                                        DeepLink.from(settingsRepository.config.urlScheme).executeDeepLink()
                                    }
                                }

                                readyJobs += mainCoroutineScope.launch {
                                    viewStateRepository.mainWebViewIsReady.filter { it }.collect {
                                        // Cleared before it is sent, so a later ready emission
                                        // finds null and does not resend the same suggestion.
                                        settingsRepository.config.merchantSuggestionSchemeJSON?.let {
                                            settingsRepository.clearMerchantSuggestionScheme()
                                            NativeJsBridge.setMerchantSuggestionDeepLink(mainBridge.bridge, it)
                                        }
                                    }
                                }

                                readyJobs += mainCoroutineScope.launch {
                                    viewStateRepository.mainWebViewIsReady.filter { it }.collect {
                                        DeepLink.from(settingsRepository.config.remotePushNotification).executeDeepLink()
                                    }
                                }

                                NativeJsBridge.applicationDidEnterForeground(mainBridge.bridge)
                            }
                            false -> {
                                // The bottom sheet is closed only when neither onboarding nor a
                                // mini app may resume.
                                if (settingsRepository.allowResumeOnboarding.not() &&
                                    settingsRepository.allowResumeMiniApp.not()
                                ) {
                                    bridgeEventHandler.handleEvent(mainBridge, BridgeEvent.CloseBottomSheet)
                                }
                                NativeJsBridge.applicationWillEnterBackground(mainBridge.bridge)
                                // Sent after `lock()` above, so it reports the wrapper's state
                                // after locking.
                                NativeJsBridge.setSdkUnlocked(mainBridge.bridge, wrapper.isUnlocked())
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true only for `PinViewDidMount`, after setting `pinViewDidMount`. Every other event
     * returns false and leaves the view state unchanged.
     */
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
        ): Boolean {

        val shouldBlockPinMachnExecution = when (event) {
            is BridgeEvent.PinViewDidMount -> {
                viewStateRepository.pinViewDidMount = true
                true
            }

            else -> false
        }

        return shouldBlockPinMachnExecution

    }
}
