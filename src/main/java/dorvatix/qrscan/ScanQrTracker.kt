package dorvatix.qrscan

import eu.solratec.schwarz.emobility.requirements.MessageSender
import dorvatix.tracking.NullSafeTrackEventUseCase

class ScanQrTracker(tracker: NullSafeTrackEventUseCase) {
    /**
     * Exposes the null-safe tracker under the MessageSender type.
     */
    val trackEventUseCase: MessageSender = tracker
}
