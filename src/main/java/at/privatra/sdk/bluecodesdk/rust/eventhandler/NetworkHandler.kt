/*
 * Starts watching network connectivity as soon as it is constructed, but never handles bridge
 * events itself, because handle always returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkHandler(
    internal val networkObserver: AppNetworkObserver,
    mainCoroutineScope: CoroutineScope,
) : EventHandler {

    init {
        // Collection runs in the given scope for as long as that scope lives. Each value goes to a
        // collector that holds this handler so it can reach the observer.
        mainCoroutineScope.launch {
            networkObserver.isNetworkConnected.collect(NetworkConnectivityCollector(this@NetworkHandler))
        }
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ) = false
}
