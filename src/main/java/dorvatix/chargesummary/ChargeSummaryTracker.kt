package dorvatix.chargesummary

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Sends the charge stopped and charge summary screens' tracking events; the stopped screen's state
 * is the summary once it is shown, loading before.
 */
internal class ChargeSummaryTracker(tracker: NullSafeTrackEventUseCase) {
    val trackEvent: MessageSender = tracker

    enum class SummaryState(val value: String) {
        SUMMARY("summary"),
        LOADING("loading"),
    }
}
