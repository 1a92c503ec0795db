/*
 * Handles the RequestTutorialData bridge event by deciding whether to show the tutorial or go
 * straight to offline cards. A shown tutorial is loaded through the wrapper and pushed to the main
 * bridge together with its visibility.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.Tutorial

class RequestTutorialDataHandler(
    private val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val bridgeEventHandler: BridgeEventHandler,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.RequestTutorialData) return false

        // With the stored flag off and a payload of false, the tutorial is skipped and
        // RequestOfflineCards is dispatched on the local bridge; a payload of true forces the
        // tutorial even after it was shown.
        if (!settingsRepository.showTutorial && !event.payload) {
            bridgeEventHandler.handleEvent(localContext, BridgeEvent.RequestOfflineCards)
            return true
        }
        // The flag is cleared before loading, so the automatic display happens at most once even
        // if loading fails.
        settingsRepository.showTutorial = false

        try {
            val tutorial = wrapper.loadTutorial()
            NativeJsBridge.setTutorial(mainContext.bridge, tutorial.toJson())
            NativeJsBridge.setTutorialVisibility(mainContext.bridge, true)
        } catch (e: Exception) {
            NativeJsBridge.setTutorial(mainContext.bridge, Tutorial.EMPTY.toJson())
            NativeJsBridge.setTutorialVisibility(mainContext.bridge, false)
        }
        return true
    }
}
