package dorvatix.acceptance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Exposes the event forwarder through the SchwarzEmobTrackEventUseCase type that callers invoke.
 */
class TrackerHolder(tracker: EventForwarder) {
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
