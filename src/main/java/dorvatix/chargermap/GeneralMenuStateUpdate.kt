package dorvatix.chargermap

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuSideEffect

/**
 * Handles a tap on a nearby charger in the general menu: calculates the
 * user's distance to the tapped charger and forwards the charger, the
 * distance and the tapped position to the presenter.
 */
class GeneralMenuStateUpdate(
    private val fragment: ChargerMapFragment,
    private val action: ChargerMenuSideEffect.OnNearbyClick,
) {
    /**
     * Runs when a nearby charger is tapped in the menu.
     */
    suspend operator fun invoke() {
        val chargePoint = action.chargePoint
        val lat = chargePoint.latitude
        val lng = chargePoint.longitude
        // The location is fetched after the tap, so the distance is measured from where the user
        // is at that moment.
        val location = fragment.fetchLastLocation()
        val distanceKm = fragment.distanceMeters(lat, lng, location)
        fragment.presenter.onChargePointClicked(chargePoint, distanceKm, action.position)
    }
}
