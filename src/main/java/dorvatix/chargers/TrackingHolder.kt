package dorvatix.chargers

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

class TrackingHolder(tracker: NullSafeTrackEventUseCase) {
    /**
     * Exposes the given tracker typed as MessageSender.
     */
    val tracker: MessageSender = tracker
}
