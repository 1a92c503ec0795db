/*
 * Sends tap_item analytics events for favorite and nearby charger cards. Both methods send the
 * same product and screen names, give numbers as decimal strings, and put the tenant, lowercased,
 * under the state key.
 */
package dorvatix.chargermap

import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.util.Locale
import dorvatix.events.EventForwarder

class ChargerTrackingEvents(tracker: EventForwarder) {
    /**
     * Holds the forwarder assigned in init, so EventForwarder must be a MessageSender for this to
     * compile.
     */
    val tracker: MessageSender

    init {
        this.tracker = tracker
    }

    fun trackFavoriteTap(distance: Int, position: Int, tenant: String) {
        tracker.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_favcard",
            "distance" to distance.toString(),
            "position" to position.toString(),
            "state" to tenant.lowercase(Locale.ROOT)
        )
    }

    fun trackNearbyTap(
        favorite: Boolean,
        distance: Int,
        position: Int,
        tenant: String
    ) {
        tracker.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_nearbycard",
            "favorite" to if (favorite) "selected" else "notSelected",
            "distance" to distance.toString(),
            "position" to position.toString(),
            "state" to tenant.lowercase(Locale.ROOT)
        )
    }
}
