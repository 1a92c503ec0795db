package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the tracker so callers can invoke searchTracker.trackEvent(name, pairs).
 */
class SearchTracker(tracker: NullSafeTrackEventUseCase) {
    val trackEvent: SchwarzEmobTrackEventUseCase = tracker

}
