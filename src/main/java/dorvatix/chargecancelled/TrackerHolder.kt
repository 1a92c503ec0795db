/*
 * Public holder that exposes an event forwarder as a MessageSender.
 */
package dorvatix.chargecancelled

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class TrackerHolder (tracker: EventForwarder) {
    val tracker: MessageSender = tracker
}
