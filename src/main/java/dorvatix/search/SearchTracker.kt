/*
 * Exposes the given EventForwarder as the MessageSender that the search code invokes.
 */
package dorvatix.search

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.EventForwarder

class SearchTracker(tracker: EventForwarder) {
    val tracker: MessageSender = tracker
}
