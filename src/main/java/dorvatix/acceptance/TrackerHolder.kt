/*
 * Exposes the given EventForwarder as a MessageSender for sending tracking events.
 */
package dorvatix.acceptance

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class TrackerHolder(tracker: EventForwarder) {
    val tracker: MessageSender = tracker
}
