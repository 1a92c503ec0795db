/*
 * Starts a charger menu presenter: it first renders a sheet banner with charging off, then shows
 * nearby charge points for each favorites emission. Because the two collectLatest calls are
 * nested, each new favorites value cancels the running charge-point collection and restarts it
 * with that value. load suspends while the flows stay active, so it must run inside a coroutine.
 */
package dorvatix.api

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuPresenter
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuState
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import kotlinx.coroutines.flow.collectLatest

class MenuLoader(private val viewModel: ChargerMenuPresenter) {

    suspend fun load() {
        val sheetBanner = viewModel.sheetBannerUseCase.setCharging(false)
        (viewModel.view as ChargerMenuView).render(ChargerMenuState.SheetBanner(sheetBanner))
        viewModel.favoriteUseCase().collectLatest { favorites ->
            val userLocation = viewModel.userLocation
            viewModel.loadFavorites(userLocation)
            // userLocation is read again on every charge-point list, so location changes made
            // after loadFavorites still reach showNearby.
            viewModel.chargePointsUseCase.observe().collectLatest { list ->
                viewModel.showNearby(list, viewModel.userLocation, favorites)
            }
        }
    }
}
