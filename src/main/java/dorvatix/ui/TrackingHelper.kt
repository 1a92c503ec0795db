package dorvatix.ui

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker under the MessageSender type.
 */
internal class TrackingHelper(
    tracker: NullSafeTrackEventUseCase
) {
    val trackEvent: MessageSender = tracker
}
