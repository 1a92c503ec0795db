package dorvatix.qrscan

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

class ScanQrTracker(tracker: NullSafeTrackEventUseCase) {
    /**
     * Exposes the null-safe tracker under the SchwarzEmobTrackEventUseCase type.
     */
    val trackEventUseCase: SchwarzEmobTrackEventUseCase = tracker
}
