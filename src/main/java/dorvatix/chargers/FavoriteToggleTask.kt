/*
 * Toggles the station's favorite state through the detail presenter: while the view's animation
 * runs the favorite is removed, otherwise it is added.
 */
package dorvatix.chargers

import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailPresenterImpl
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailView
import dorvatix.model.ChargePoint

class FavoriteToggleTask(
    private val view: ChargerDetailView,
    private val station: ChargePoint
) {
    suspend fun toggleFavorite() {
        // Throws ClassCastException if the view holds another presenter type.
        val presenter = view.presenter as ChargerDetailPresenterImpl
        val stationId = station.chargePointId
        if (view.animationRunning) {
            presenter.removeFavorite(stationId)
        } else {
            presenter.addFavorite(stationId)
        }
    }
}
