/*
 * Forwards each connectivity change to the main bridge if one exists, and drops the change while
 * no main bridge is present.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

import kotlinx.coroutines.flow.FlowCollector

internal class NetworkConnectivityCollector(private val handler: NetworkHandler) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val mainBridge = DependencyProvider.bridgeEventHandler.mainBridgeOrNull
        if (mainBridge != null) {
            // The emitted Boolean is not used; the value sent is read fresh from the observer's
            // networkConnectedDto.
            NativeJsBridge.setNetworkConnectivityType(mainBridge.bridge, handler.networkObserver.networkConnectedDto)
        }
    }
}
