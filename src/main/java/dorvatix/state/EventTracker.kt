package dorvatix.state

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

class EventTracker(
    tracker: NullSafeTrackEventUseCase,
) {
	/**
	 * Exposes the given tracker under the MessageSender type.
	 */
	val eventUseCase: MessageSender = tracker
}
