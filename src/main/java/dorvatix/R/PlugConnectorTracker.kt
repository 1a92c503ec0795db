/*
 * Sends a tracking message for the plug connector view, where the action and item vary but the
 * product and screen names are fixed.
 */
package dorvatix.R

import eu.solratec.schwarz.emobility.requirements.MessageSender

class PlugConnectorTracker(private val tracker: MessageSender) {
    operator fun invoke(
        action: String,
        item: String
    ) {
        this@PlugConnectorTracker.tracker(
            action,
            "productName" to "emobility",
            "screenName" to "emobility_plugconnector_view",
            "itemName" to item
        )
    }
}
