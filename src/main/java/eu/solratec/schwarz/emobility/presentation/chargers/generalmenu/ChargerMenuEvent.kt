/*
 * Sealed set of events; the two click events carry the tapped item, a nullable user location and
 * its list position, while retry and back carry no data.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import dorvatix.model2.ChargePoint
import dorvatix.model2.Favorite

sealed class ChargerMenuEvent {
    data class OnNearbyClick(val chargePoint: ChargePoint,
                             val userLocation: Location?,
                             val position: Int) : ChargerMenuEvent()

    data class OnFavoriteClick(val favorite: Favorite,
                               val userLocation: Location?,
                               val position: Int) : ChargerMenuEvent()

    /**
     * These are singleton objects because they hold no data, so one instance serves every time the
     * event is sent.
     */
    object OnRetryClick : ChargerMenuEvent()
    object OnBackClick : ChargerMenuEvent()

}
