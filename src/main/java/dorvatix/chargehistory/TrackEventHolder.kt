package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

internal class TrackEventHolder(tracker: NullSafeTrackEventUseCase) {

    /**
     * Exposes the tracker as MessageSender so callers can invoke it directly.
     */
    val trackEvent:MessageSender = tracker
}
