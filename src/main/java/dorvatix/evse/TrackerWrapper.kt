package dorvatix.evse

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

class TrackerWrapper(tracker: EventForwarder) {
    /**
     * The EventForwarder argument is held as a SchwarzEmobTrackEventUseCase.
     */
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
