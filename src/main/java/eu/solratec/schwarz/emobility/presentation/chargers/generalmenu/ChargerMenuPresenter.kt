/*
 * Builds the state for a charger menu, either the user's favorites or the charge points nearest a
 * given location, and passes it to the view through renderState. Both suspend loaders first store
 * the location in lastLocation and take one emission of favorites. The nearby path also reads the
 * current charge point list and hands both to showChargePoints. That method sorts the points by
 * distance, keeps fifteen and flags favorites.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import kotlinx.coroutines.flow.first
import dorvatix.chargermenu.ChargerMenuViewContract
import dorvatix.events.EventSource2
import dorvatix.chargepoints.ActiveStateSetter
import dorvatix.chargepoints.EventSource2 as GetFavoritesUseCase
import dorvatix.chargepoints.ChargePointsFlowUseCase as StateObserver
import dorvatix.model.ChargePoint
import dorvatix.model.Favorite
import dorvatix.time.SettingsConstants

class ChargerMenuPresenter(
    private val view: ChargerMenuViewContract,
    private val getFavoriteUseCase: GetFavoritesUseCase,
    private val distanceCalculator: SettingsConstants,
    private val getChargePointsUseCase: StateObserver,
    private val sheetBannerUseCase: ActiveStateSetter
) : EventSource2 {

    /**
     * Both loaders write this before they suspend, so it reflects the latest call even when that
     * location is null.
     */
    var lastLocation: Location? = null

    suspend fun loadFavorites(location: Location?) {
        lastLocation = location
        // first() suspends until one list is emitted, then stops collecting; an empty list selects
        // FavoriteListEmpty.
        val favorites = getFavoriteUseCase().first()

        if (favorites.isNotEmpty()) {
            (view as ChargerMenuView).renderState(ChargerMenuState.FavoriteList(favorites, location))
        } else {
            (view as ChargerMenuView).renderState(ChargerMenuState.FavoriteListEmpty)
        }
    }

    private fun showChargePoints(
        chargePoints: List<ChargePoint>?,
        userLocation: Location?,
        favorites: List<Favorite>
    ) {
        // A null location takes precedence, so NearbyLocationDisabled is rendered even when the
        // charge point list is also null.
        if (userLocation == null) {
            (view as ChargerMenuView).renderState(ChargerMenuState.NearbyLocationDisabled)
            return
        }
        if (chargePoints == null) {
            // A null list renders nothing and leaves whatever state the view already shows.
            return
        }

        val nearbyChargePoints = chargePoints
            .map { chargePoint ->
                val chargePointLocation = Location("").apply {
                    latitude = chargePoint.latitude
                    longitude = chargePoint.longitude
                }
                // distanceTo yields meters as a Float, paired with the point so the sort can use
                // it; distances of 300, 120 and 900 sort to 120, 300, 900.
                userLocation.distanceTo(chargePointLocation) to chargePoint
            }
            .sortedWith(DistanceComparator())
            // Only the closest charge points are shown
            .take(15)
            .map { (_, chargePoint) ->
                val isFavorite = favorites
                    .any { favorite -> favorite.chargePointId == chargePoint.chargePointId }
                // apply writes the flag onto the same ChargePoint taken from the flow's value, and
                // non-favorites are reset to false.
                chargePoint.apply { this.isFavorite = isFavorite }
            }

        (view as ChargerMenuView).renderState(ChargerMenuState.NearbyList(nearbyChargePoints, userLocation))
    }

    suspend fun loadChargePoints(location: Location?) {
        lastLocation = location
        // value reads the latest snapshot without suspending and may be null.
        val chargePoints = getChargePointsUseCase.currentChargePointsFlow.value

        val favorites = getFavoriteUseCase().first()

        showChargePoints(chargePoints, location, favorites)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class DistanceComparator : Comparator<Pair<Float, ChargePoint>> {
        /**
         * compareValues sorts ascending, and because sortedWith is stable, points at equal
         * distance keep their input order.
         */
        override fun compare(o1: Pair<Float, ChargePoint>, o2: Pair<Float, ChargePoint>): Int =
            compareValues(o1.first, o2.first)
    }
}
