/*
 * Forwards tracking events to an optional sender, silently dropping them when none was given.
 */
package dorvatix.tracking

import eu.solratec.schwarz.emobility.requirements.MessageSender

/**
 *  Null-Safe event tracking.
 */
class NullSafeTrackEventUseCase(
    private val delegate: MessageSender?
): MessageSender {

    override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
        delegate?.invoke(eventName, *eventValues)
    }

}
