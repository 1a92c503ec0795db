package dorvatix.events

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import kotlin.v

/**
 * Forwards every event to the delegate; with a null delegate, events are dropped silently.
 */
class EventForwarder(private val delegate: SchwarzEmobTrackEventUseCase?) : SchwarzEmobTrackEventUseCase {
    override fun invoke(eventName: String, vararg eventValues: v) {
        delegate?.invoke(eventName, *eventValues)
    }
}
