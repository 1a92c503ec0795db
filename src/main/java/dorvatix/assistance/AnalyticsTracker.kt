package dorvatix.assistance

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker under the MessageSender type.
 */
internal class AnalyticsTracker(
    tracker: NullSafeTrackEventUseCase,
) {
    val trackEvent: MessageSender = tracker
}
