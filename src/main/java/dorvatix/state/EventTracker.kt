package dorvatix.state

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

class EventTracker(
    tracker: NullSafeTrackEventUseCase,
) {
	/**
	 * Exposes the given tracker under the SchwarzEmobTrackEventUseCase type.
	 */
	val eventUseCase: SchwarzEmobTrackEventUseCase = tracker
}
