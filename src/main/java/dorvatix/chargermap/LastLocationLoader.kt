/*
 * Hands the map component's last known location to the presenter once per invocation.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment

internal class LastLocationLoader(
    private val viewModel: ChargersFragment,
) {
    suspend operator fun invoke() {
        viewModel.presenter.onLocationChanged(viewModel.mapComponent.locationProvider.getLastLocation())
    }
}
