/*
 * Describes each state the charger menu view can render: loading per section, favorites or nearby
 * results with an optional user location, their empty or location-disabled cases, and an optional
 * sheet banner.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import dorvatix.model.ChargePoint
import dorvatix.model.Favorite

sealed class ChargerMenuState {
    data class Loading(val favoriteLoading: Boolean = true, val nearbyLoading: Boolean = true): ChargerMenuState()
    data class FavoriteList(val favoriteResult: List<Favorite>, val userLocation: Location?): ChargerMenuState()
    object FavoriteListEmpty: ChargerMenuState()
    data class NearbyList(val nearbyResult: List<ChargePoint>, val userLocation: Location?): ChargerMenuState()
    object NearbyLocationDisabled: ChargerMenuState()
    data class SheetBanner(val sheetBanner: dorvatix.model.SheetBanner?): ChargerMenuState()
}

/**
 * Callback through which the view and the two side-effect handlers emit menu actions.
 */
typealias GeneralMenuSideEffect = (ChargerMenuSideEffect) -> Unit
