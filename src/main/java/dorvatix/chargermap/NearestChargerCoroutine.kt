/*
 * Turns a favorite click into a presenter call that carries the favorite's distance from the last
 * known location and its list position.
 */
package dorvatix.chargermap

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuEvent

private suspend fun ChargerMapFragment.NearestChargerCoroutine(
    event: ChargerMenuEvent,
) {
    // Any other ChargerMenuEvent subtype makes this cast throw ClassCastException.
    with(event as ChargerMenuEvent.OnFavoriteClick) {
        val latitude = favorite.latitude
        val longitude = favorite.longitude
        val distance = this@NearestChargerCoroutine.distanceMeters(
            latitude,
            longitude,
            this@NearestChargerCoroutine.fetchLastLocation(),
        )
        presenter.onFavoriteClicked(
            favorite,
            distance,
            position,
        )
    }
}
