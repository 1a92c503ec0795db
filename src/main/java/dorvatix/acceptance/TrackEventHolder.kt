package dorvatix.acceptance

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker only through the MessageSender type.
 */
class TrackEventHolder(tracker: NullSafeTrackEventUseCase) {
    val trackEventUseCase: MessageSender = tracker
}
