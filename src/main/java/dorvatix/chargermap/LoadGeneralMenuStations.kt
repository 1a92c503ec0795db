/*
 * Handles a favorite click from the general menu. It computes the distance from the user's last
 * known location to the favorite and forwards the favorite, that distance and the clicked position
 * to the presenter.
 */
package dorvatix.chargermap

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuSideEffect

class LoadGeneralMenuStations(
    private val fragment: ChargerMapFragment,
    private val menuState: ChargerMenuSideEffect
) {
    suspend fun run() {
        // Any side effect other than OnFavoriteClick throws ClassCastException here.
        val favorite = (menuState as ChargerMenuSideEffect.OnFavoriteClick).favorite
        val latitude = favorite.latitude
        val longitude = favorite.longitude
        val userLocation = fragment.fetchLastLocation()
        val distance = fragment.distanceMeters(
            latitude,
            longitude,
            userLocation
        )
        fragment.presenter.onFavoriteClicked(
            favorite,
            distance,
            (menuState as ChargerMenuSideEffect.OnFavoriteClick).position
        )
    }


}
