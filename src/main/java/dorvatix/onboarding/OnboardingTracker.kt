/*
 * Reports onboarding screen events through a MessageSender. Each event is an event name followed
 * by key/value pairs that carry a fixed product name and screen name.
 */
package dorvatix.onboarding

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

internal class OnboardingTracker(
    tracker: EventForwarder
) {

    private val tracker: MessageSender = tracker

    internal fun trackView() = with(tracker) {
        // The view event always names the first page, whichever page is showing.
        invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboardingone_view"
        )
    }

    internal fun trackSkip(itemName: String) = with(tracker) {
        // state carries the item name of the page the user was on, as chosen by the presenter.
        invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboarding_view_skipbutton",
            "state" to itemName
        )
    }

    internal fun trackClick(itemName: String) = with(tracker) {
        invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboarding_view_positivebutton",
            "state" to itemName
        )
    }
}
