/*
 * Wraps an EventForwarder and exposes it typed as a MessageSender.
 */
package dorvatix.evse

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class TrackerWrapper(tracker: EventForwarder) {
    val tracker: MessageSender = tracker
}
