/*
 * Relays each event and its value pairs to an optional delegate; a null delegate drops them.
 */
package dorvatix.events

import eu.solratec.schwarz.emobility.requirements.MessageSender

class EventForwarder(private val delegate: MessageSender?) : MessageSender {
    override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
        delegate?.invoke(eventName, *eventValues)
    }
}
