package dorvatix.animation

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.TrackerImpl

/**
 * Exposes the given TrackerImpl only through its SchwarzEmobTrackEventUseCase type.
 */
class AnalyticsTracker(tracker: TrackerImpl) {
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
