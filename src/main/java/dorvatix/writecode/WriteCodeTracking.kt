package dorvatix.writecode

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Exposes the EventForwarder as a SchwarzEmobTrackEventUseCase for the presenter's tracking calls.
 */
class WriteCodeTracking(tracker: EventForwarder) {

    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
