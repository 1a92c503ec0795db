/*
 * Handles the RequireNewBluecodes event: it locks the wrapper, pushes the resulting host config to
 * the main bridge and signals the locked state to the UI, returning false for any other event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class RequireNewPrivatraHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event !is BridgeEvent.RequireNewBluecodes) return false
        bcWrapper.lock()
        // Unlike RequestLockSdkHandler, this handler does not set the unlocked flag on the bridge.
        NativeJsBridge.setSdkHostConfig(mainContext.bridge, bcWrapper.sdkHostConfig.toJson())
        uiStateRepository.vasSDKLockedTrigger.emit(Unit)
        return true
    }
}
