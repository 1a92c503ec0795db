/*
 * Builds tap analytics events for the charger map's favourite and nearby cards. Each event is sent
 * through the tracker as an event name plus key/value string pairs, and both events share the same
 * product and screen names.
 */
package dorvatix.chargermap

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

internal class AnalyticsEventTracker(
    tracker: NullSafeTrackEventUseCase,
) {
    private val tracker: MessageSender = tracker

    /**
     * Distance and position are sent as decimal strings, and the tenant is sent lowercased under
     * "state", so tenant "DE" is sent as "de".
     */
    fun trackFavoriteCard(distance: Int, position: Int, tenant: String) {
        tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_favcard",
            "distance" to distance.toString(),
            "position" to position.toString(),
            "state" to tenant.lowercase()
        )
    }

    /**
     * The favourite flag becomes "selected" or "notSelected".
     */
    fun trackNearbyCard(isFavorite: Boolean, distance: Int, position: Int, tenant: String) {
        tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_nearbycard",
            "favorite" to if (isFavorite) "selected" else "notSelected",
            "distance" to distance.toString(),
            "position" to position.toString(),
            "state" to tenant.lowercase()
        )
    }
}
