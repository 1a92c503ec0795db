package dorvatix.chargecancelled

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Exposes the given EventForwarder typed as SchwarzEmobTrackEventUseCase for callers needing only that interface.
 */
class TrackerHolder (tracker: EventForwarder) {
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
