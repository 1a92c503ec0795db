/*
 * Answers the web layer's legal-agreement events: accepting the agreement and requesting the legal
 * config. Each reply goes out through NativeJsBridge static calls on one context's bridge.
 * sendLegalConfig always pushes the host config before the legal config or its failure notice.
 * handle returns true only for these two events and false for any other.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.public_.models.toDto
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.LegalConfigDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.SdkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegalHandler(
    val wrapper: BCWrapper,
    private val settingsRepository: SettingsRepository,
    private val mainCoroutineScope: CoroutineScope
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        return when (event) {
            is BridgeEvent.AcceptLegalAgreement -> {
                // Acceptance is stored first. The host config and the switch to the PIN view then
                // go to the main bridge, not the local one.
                wrapper.acceptLegal()
                NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())
                NativeJsBridge.navigateToPinView(mainContext.bridge)
               true
            }
            is BridgeEvent.RequestLegalConfig -> {
                // In the registered case the bridge gets two answers. The second is the failure
                // notice if the refresh returns null. Otherwise handle suspends until the config
                // has loaded.
                if (wrapper.getSdkState() == SdkState.REGISTERED) {
                    // Answer with the stored config right away, then refresh it in the background
                    wrapper.getStoredLegal().let { config ->
                        sendLegalConfig(localContext, config)
                    }
                    // The refresh is launched rather than awaited, so handle returns true before
                    // it finishes.
                    mainCoroutineScope.launch {
                        loadAndSendLegalConfig(localContext)
                    }
                } else {
                    loadAndSendLegalConfig(localContext)
                }
                true
            }
            else -> false
        }
    }

    private suspend fun loadAndSendLegalConfig(bridge: NativeJsBridge) {
        val config = wrapper.loadLegalConfig()
        sendLegalConfig(bridge, config)
    }

    private fun sendLegalConfig(bridge: NativeJsBridge, config: LegalConfigDto?) {
        // A null config still gets the host config first, followed by the failure call.
        NativeJsBridge.setSdkHostConfig(bridge.bridge, wrapper.sdkHostConfig.toJson())
        if (config != null) {
            NativeJsBridge.setLegalConfig(
                bridge.bridge,
                config.copy(theme = settingsRepository.config.legalTheme?.toDto()).toJson()
            )
        } else {
            NativeJsBridge.getLegalConfigFailed(bridge.bridge)
        }
    }
}
