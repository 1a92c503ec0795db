/*
 * Exposes the given event forwarder only through its MessageSender type.
 */
package dorvatix.ui3

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class TrackerHolder(tracker: EventForwarder) {

    val tracker: MessageSender = tracker
}
