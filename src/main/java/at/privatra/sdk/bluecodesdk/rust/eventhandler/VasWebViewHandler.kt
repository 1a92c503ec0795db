/*
 * Turns bridge events about the VAS web view into state changes and emissions on the UI state
 * repository, and answers URL requests by replying through the main bridge. The mounted and
 * visible flags act as a small state machine. Mount sets both flags, Show has an effect only while
 * mounted, Hide clears visibility, and Unmount clears both. Payload-carrying events are emitted to
 * matching repository triggers or values. Each listed event returns true, and anything else
 * returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.SetVasUrlDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class VasWebViewHandler(
    private val uiStateRepository: UiStateRepository,
    private val webRepository: WebRepository,
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.MountVasWebView -> {
                uiStateRepository.vasMounted.value = true
                uiStateRepository.vasIsVisible.value = true
                return true
            }

            is BridgeEvent.ShowVasWebView -> {
                // Comparing with true also covers a null value. A Show that arrives before Mount
                // or after Unmount is ignored but still reported as handled.
                if (uiStateRepository.vasMounted.value == true) {
                    uiStateRepository.vasIsVisible.value = true
                }
                return true
            }

            is BridgeEvent.HideVasWebView -> {
                uiStateRepository.vasIsVisible.value = false
                return true
            }

            is BridgeEvent.UnmountVasWebView -> {
                // Clearing visibility together with the mounted flag means a later Show does
                // nothing until a new Mount arrives.
                uiStateRepository.vasIsVisible.value = false
                uiStateRepository.vasMounted.value = false
                return true
            }

            is BridgeEvent.SetVasFullscreen -> {
                uiStateRepository.setVasFullscreen.emit(event.payload)
                return true
            }

            is BridgeEvent.SetVasDragHandlerHeight -> {
                uiStateRepository.vasDragHandlerHeight.value = event.height
                return true
            }

            is BridgeEvent.SetVasDeepLink -> {
                uiStateRepository.vasDeepLinkTrigger.emit(event.payload)
                return true
            }

            is BridgeEvent.SetVasMerchant -> {
                uiStateRepository.vasMerchantTrigger.emit(event.payload)
                return true
            }

            is BridgeEvent.SetCurrentContractInfo -> {
                uiStateRepository.vasUpdateContractInfoTrigger.emit(event.payload)
                return true
            }

            is BridgeEvent.SetVasHostConfig -> {
                uiStateRepository.vasUpdateVasHostConfigTrigger.emit(event.payload)
                return true
            }

            is BridgeEvent.RequestVasUrl -> {
                val vasUrl = webRepository.getUrl(WebPageTypeVas)
                // When getUrl returns null, an empty string is sent inside the DTO, so the main
                // bridge still gets a reply. The reply goes through mainContext, not localContext.
                NativeJsBridge.setVasUrl(mainContext.bridge, SetVasUrlDto(vasUrl ?: "").toJson())
                return true
            }

            else -> return false
        }
    }
}
