/*
 * Serves the web layer's request for the current position. handle asks the provider set in
 * ProviderRepository for a location at the requested accuracy and returns true at once. The result
 * arrives later through a callback, which pushes it as JSON to the main bridge from the main
 * coroutine scope.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.location.Location
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class LocationHandler(
    private val providerRepository: ProviderRepository,
    private val mainCoroutineScope: CoroutineScope,
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.RequestCurrentLocation -> {
                // With no provider registered, the event ends in an exception instead of a false
                // return.
                val locationProvider = providerRepository.locationProvider
                    ?: throw Exception("Location provider provider not set!")
                locationProvider.getLocation(
                    event.payload.accuracy,
                    { location: Location -> onLocationReceived(this, mainContext, location) },
                    { error: BCUiError -> logError(error) },
                    true
                )
                return true
            }
            else -> return false
        }
    }

    private fun logError(e: BCUiError) {
        Timber.e(e)
    }

    /**
     * The callback hands the bridge call to the handler's mainCoroutineScope instead of calling
     * the bridge directly.
     */
    private fun onLocationReceived(context: LocationHandler, bridge: NativeJsBridge, location: Location) {
        context.mainCoroutineScope.launch {
            NativeJsBridge.setCurrentLocation(bridge.bridge, location.toDto().toJson())
        }
    }
}
