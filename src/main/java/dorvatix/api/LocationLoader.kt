/*
 * Asks the view's presenter to load charge points and then favorites for the same location, which
 * may be null; the presenter must be a ChargerMenuPresenter or the casts throw.
 */
package dorvatix.api

import android.location.Location
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuPresenter
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView

suspend fun ChargerMenuView.loadLocation(view: ChargerMenuView, location: Location?) {
    (view.presenter as ChargerMenuPresenter).loadChargePoints(location)
    (view.presenter as ChargerMenuPresenter).loadFavorites(location)
}
