/*
 * Dispatches on the StateMarker: First starts observing and loads country configuration, Second
 * awaits login refresh.
 */
package dorvatix.charging2

import kotlinx.coroutines.launch

internal class StateChangeLambda(
    private val target: StateMarker,
    private val controller: OnboardingPresenter
) {
    suspend fun invoke() {
        if (target == StateMarker.First) {
            // Launched separately so that loadCountryConfiguration does not wait for collection to
            // end.
            controller.mainScope.launch { ChargingObserveLambda(controller).invoke() }
            controller.loadCountryConfiguration()
        } else if (target == StateMarker.Second) {
            controller.awaitLoginRefresh()
        }
    }
}
