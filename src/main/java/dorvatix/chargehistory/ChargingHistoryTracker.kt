/*
 * Reports a tap on one charge in the history list as a single "tap_item" event with fixed product,
 * screen and item names, plus the charge's payment status value and its list position.
 */
package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.model.PaymentStatus
import dorvatix.events.EventForwarder
import javax.inject.Inject

/**
 * Sends the tracking events of the charging history screen.
 */
internal class ChargingHistoryTracker @Inject constructor(tracker: EventForwarder) {
    val tracker: MessageSender = tracker

    fun trackSessionDetailSelection(status: PaymentStatus, position: Int) {
        tracker.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_charginghistory_view",
            "itemName" to "emobility_charginghistory_individualcharge",
            "state" to status.value,
            "position" to position
        )
    }
}
