package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

internal class TrackEventHolder(tracker: NullSafeTrackEventUseCase) {

    /**
     * Exposes the tracker as SchwarzEmobTrackEventUseCase so callers can invoke it directly.
     */
    val trackEvent:SchwarzEmobTrackEventUseCase = tracker
}
