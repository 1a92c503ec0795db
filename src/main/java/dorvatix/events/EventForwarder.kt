package dorvatix.events

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase

/**
 * Forwards every event to the delegate; with a null delegate, events are dropped silently.
 */
class EventForwarder(private val delegate: SchwarzEmobTrackEventUseCase?) : SchwarzEmobTrackEventUseCase {
    override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
        delegate?.invoke(eventName, *eventValues)
    }
}
