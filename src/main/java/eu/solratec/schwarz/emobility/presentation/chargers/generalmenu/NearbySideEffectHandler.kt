/*
 * Maps nearby-charger list actions to menu actions. A charger click becomes
 * ChargerMenuSideEffect.OnNearbyClick with the location given at construction, a route request
 * calls the navigator's openNavigation directly, and the empty-list button is reported as
 * OnLocationSettingsClick. Because the class implements the function type, an instance can be used
 * wherever a (NearbyAction) -> Unit is expected.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import eu.solratec.schwarz.emobility.Navigator as EmobilityNavigator
import dorvatix.nearby.NearbyChargersView
import dorvatix.nearby.NearbyChargersView.NearbyAction

class NearbySideEffectHandler(
    private val userLocation: Location?,
    private val viewModel: EmobilityNavigator,
    private val onSideEffect: GeneralMenuSideEffect
) : (NearbyChargersView.NearbyAction) -> Unit {

    override operator fun invoke(nearbySideEffect: NearbyAction) {
        when (nearbySideEffect) {
            is NearbyAction.OnNearbyClick ->
                onSideEffect(
                    ChargerMenuSideEffect.OnNearbyClick(
                        chargePoint = nearbySideEffect.chargePoint,
                        userLocation = userLocation,
                        position = nearbySideEffect.position
                    )
                )
            // Matched by equality with a single instance rather than by a type check, unlike the
            // two payload-carrying branches around it.
            NearbyAction.OnEmptyButtonClicked ->
                onSideEffect(ChargerMenuSideEffect.OnLocationSettingsClick)
            is NearbyAction.OnHowToGetClicked -> {
                viewModel.openNavigation(
                    nearbySideEffect.latitude,
                    nearbySideEffect.longitude
                )
            }
        }

    }
}
