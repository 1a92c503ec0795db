package dorvatix.charging

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.MessageSender

/**
 * Sends the charge status screen's tracking events through the host's track-event use case, in the
 * forms its view model and helpers call: raw values, the product/screen/item form with an optional
 * state, and a tap carrying the charge status.
 */
internal class AnalyticsTracker(val trackEvent: MessageSender) {

    fun track(eventName: String, vararg eventValues: Pair<String, Any>) {
        trackEvent(eventName, *eventValues)
    }

    fun track(eventName: String, productName: String, screenName: String, itemName: String, state: String? = null) {
        val values = listOfNotNull(
            "productName" to productName,
            "screenName" to screenName,
            "itemName" to itemName,
            state?.let { "state" to it },
        )
        trackEvent(eventName, *values.toTypedArray())
    }

    /**
     * A tap on the screen; the state is the charge status the screen showed (absent before any).
     */
    fun trackStateTap(state: ChargeLog.ChargeStatus?, screenName: String, itemName: String) {
        track("tap_item", "emobility", screenName, itemName, state?.name)
    }
}
