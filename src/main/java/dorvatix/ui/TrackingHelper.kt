package dorvatix.ui

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker under the SchwarzEmobTrackEventUseCase type.
 */
internal class TrackingHelper(
    tracker: NullSafeTrackEventUseCase
) {
    val trackEvent: SchwarzEmobTrackEventUseCase = tracker
}
