package dorvatix.assistance

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Exposes the null-safe tracker under the SchwarzEmobTrackEventUseCase type.
 */
internal class AnalyticsTracker(
    tracker: NullSafeTrackEventUseCase,
) {
    val trackEvent: SchwarzEmobTrackEventUseCase = tracker
}
