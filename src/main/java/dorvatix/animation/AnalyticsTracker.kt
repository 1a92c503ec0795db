/*
 * Wraps a TrackerImpl and exposes it only as a MessageSender.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.events.TrackerImpl

class AnalyticsTracker(tracker: TrackerImpl) {
    val tracker: MessageSender = tracker
}
