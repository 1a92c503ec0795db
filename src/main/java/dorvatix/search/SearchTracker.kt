package dorvatix.search

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Wraps an EventForwarder exposed as a SchwarzEmobTrackEventUseCase for search events.
 */
class SearchTracker(tracker: EventForwarder) {
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
