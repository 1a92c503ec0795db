package dorvatix.chargecancelled

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Holds the track event use case of the charge cancelled screen, backed by a [NullSafeTrackEventUseCase].
 */
internal class ChargeCancelledTracker(
    tracker: NullSafeTrackEventUseCase
) {
    /**
     * Exposed through the requirements interface type, so callers see only that interface.
     */
    val trackEventUseCase: MessageSender = tracker
}
