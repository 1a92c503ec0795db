/*
 * Exposes an event forwarder to the assistance presenter as a MessageSender.
 */
package dorvatix.assistance

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

internal class TrackerWrapper(tracker: EventForwarder) {
    val tracker: MessageSender = tracker
}
