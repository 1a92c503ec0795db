/*
 * Builds a coroutine block that asks the given provider implementation for location permission and
 * reports the outcome through the supplied callbacks.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.business.models.BCUiError

import kotlinx.coroutines.CoroutineScope

/**
 * Nothing runs until a caller launches the returned block in a scope of its choosing.
 */
internal fun LocationRequestCoroutine(
    impl: BCUiLocationProviderImpl,
    success: () -> Unit,
    error: (BCUiError) -> Unit
): suspend CoroutineScope.() -> Unit = {
    impl.ensureLocationPermission(false, success, error)
}
