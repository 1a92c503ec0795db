package dorvatix.assistance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.events.EventForwarder

/**
 * Exposes the given EventForwarder typed as SchwarzEmobTrackEventUseCase so the presenter depends only on that
 * interface.
 */
internal class TrackerWrapper(tracker: EventForwarder) {
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
