package dorvatix.ui3

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Exposes the given EventForwarder as a SchwarzEmobTrackEventUseCase.
 */
class TrackerHolder(tracker: EventForwarder) {

    val tracker2: SchwarzEmobTrackEventUseCase = tracker
}
