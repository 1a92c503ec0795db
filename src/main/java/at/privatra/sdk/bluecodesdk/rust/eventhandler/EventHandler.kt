/*
 * Defines the handler contract. init and dispose default to no-ops, and handle returns true only
 * when it consumed the event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal interface EventHandler {

    fun init(mainContext: NativeJsBridge) {}

    fun dispose() {}

    suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean
}
