/*
 * Passes a SetupPin event's pin and biometrics choice, together with the main bridge, to
 * SetupPinUseCase and reports the event as handled; any other event returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase

internal class SetupPinHandler(
    private val setupPinUseCase: SetupPinUseCase
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.SetupPin) {
            setupPinUseCase(mainContext, event.pin, event.enableBiometrics)
            return true
        }
        return false
    }
}
