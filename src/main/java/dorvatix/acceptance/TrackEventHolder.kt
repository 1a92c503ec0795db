package dorvatix.acceptance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker only through the SchwarzEmobTrackEventUseCase type.
 */
class TrackEventHolder(tracker: NullSafeTrackEventUseCase) {
    val trackEventUseCase: SchwarzEmobTrackEventUseCase = tracker
}
