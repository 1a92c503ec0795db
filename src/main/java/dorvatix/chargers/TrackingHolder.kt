package dorvatix.chargers

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

class TrackingHolder(tracker: NullSafeTrackEventUseCase) {
    /**
     * Exposes the given tracker typed as SchwarzEmobTrackEventUseCase.
     */
    val tracker: SchwarzEmobTrackEventUseCase = tracker
}
