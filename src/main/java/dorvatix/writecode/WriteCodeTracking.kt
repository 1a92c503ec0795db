/*
 * Exposes an event forwarder as the MessageSender that the presenter calls for tracking events.
 */
package dorvatix.writecode

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class WriteCodeTracking(tracker: EventForwarder) {

    val tracker: MessageSender = tracker
}
