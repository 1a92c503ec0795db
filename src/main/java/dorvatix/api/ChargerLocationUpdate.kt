/*
 * Records a new user location on the charger menu's presenter, renders the loading state at once,
 * and then refreshes the chargers in a coroutine on the given scope.
 */
package dorvatix.api

import android.location.Location
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuPresenter
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuState
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ChargerMenuView.chargerLocationUpdate(
    scope: CoroutineScope,
    chargerMenuView: ChargerMenuView,
    location: Location,
) {
    // The cast throws ClassCastException if the presenter is any other type.
    val presenter = chargerMenuView.presenter as ChargerMenuPresenter
    presenter.userLocation = location
    (presenter.view as ChargerMenuView).render(ChargerMenuState.Loading())
    scope.launch {
        updateChargers(presenter)
    }
}
