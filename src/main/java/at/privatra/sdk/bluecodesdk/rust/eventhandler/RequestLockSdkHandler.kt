/*
 * Handles only the RequestLockSdk bridge event: it locks the wrapper, pushes the host config and
 * an unlocked flag of false to the main bridge, then signals the locked state to the UI; any other
 * event returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class RequestLockSdkHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event !is BridgeEvent.RequestLockSdk) return false
        bcWrapper.lock()
        // The config is read after lock(), so the main bridge receives the config as it stands
        // once locking has run.
        NativeJsBridge.setSdkHostConfig(mainContext.bridge, bcWrapper.sdkHostConfig.toJson())
        NativeJsBridge.setSdkUnlocked(mainContext.bridge, false)
        uiStateRepository.vasSDKLockedTrigger.emit(Unit)
        return true
    }
}
