/*
 * Wraps a NullSafeTrackEventUseCase, exposing it as the MessageSender that search code invokes.
 */
package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

class SearchTracker(tracker: NullSafeTrackEventUseCase) {
    val trackEvent: MessageSender = tracker

}
