/*
 * Runs a location request only once the provider grants location permission, and reports a null
 * location when that check fails.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import android.location.Location

internal class BCUiLocationRequest internal constructor(
    private val locationProvider: BCUiLocationProviderImpl,
    private val block: () -> Unit,
    private val callback: (location: Location?) -> Unit
) {
    suspend operator fun invoke() {
        // The permission check skips the rationale prompt, and this method itself only ever passes
        // null to callback.
        locationProvider.ensureLocationPermission(
            askPermissionRationale = false,
            onGranted = block,
            onError = { callback(null) }
        )
    }
}
