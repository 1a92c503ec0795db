/*
 * Defines the user actions the charger menu reports through a GeneralMenuSideEffect callback; the
 * two list clicks carry the tapped item, its position and the user location, which may be null.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import dorvatix.model.ChargePoint
import dorvatix.model.Favorite

sealed class ChargerMenuSideEffect {
    object OnLocationSettingsClick: ChargerMenuSideEffect()
    data class OnFavoriteClick(
        val favorite: Favorite,
        val userLocation: Location?,
        val position: Int
    ): ChargerMenuSideEffect()

    data class OnNearbyClick(
        val chargePoint: ChargePoint,
        val userLocation: Location?,
        val position: Int
    ): ChargerMenuSideEffect()
    object OnSearchClick: ChargerMenuSideEffect()
}
