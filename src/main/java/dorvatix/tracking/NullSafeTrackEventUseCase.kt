package dorvatix.tracking

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase

/**
 *  Null-Safe event tracking.
 */
class NullSafeTrackEventUseCase(
    private val delegate: SchwarzEmobTrackEventUseCase?
): SchwarzEmobTrackEventUseCase {

    override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
        // Without a delegate, events are dropped silently, so callers never need a null check.
        delegate?.invoke(eventName, *eventValues)
    }

}
