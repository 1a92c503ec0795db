/*
 * Toggles the shown charge point's favorite through the view's presenter: while the view reports
 * animating, the favorite is added, otherwise it is removed.
 */
package dorvatix.ui3

import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailView
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailViewModel
import dorvatix.model2.ChargePoint

internal class ChargerDetailLoader(
    val view: ChargerDetailView,
    val chargerDetail: ChargePoint,
) {

    suspend fun load() {
        // Throws ClassCastException if the presenter is not a ChargerDetailViewModel.
        with(view.presenter as ChargerDetailViewModel) {
            if (view.animating) addFavorite(chargerDetail.chargePointId)
            else removeFavorite(chargerDetail.chargePointId)
        }
    }
}
