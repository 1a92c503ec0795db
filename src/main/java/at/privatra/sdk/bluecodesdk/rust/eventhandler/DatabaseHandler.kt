/*
 * Consumes the database-connection result event from the bridge by only logging its payload at
 * debug level. handle returns true for that event and false for every other one.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

internal class DatabaseHandler() : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.SetDatabaseConnectionResult -> {
                Timber.d("DatabaseConnectionResult: ${event.payload}")
                return true
            }

            else -> {}
        }
        return false
    }
}
