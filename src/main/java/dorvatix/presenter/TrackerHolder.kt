/*
 * Takes a tracker but keeps it as no property, so holds no state.
 */
package dorvatix.presenter

import dorvatix.tracking.NullSafeTrackEventUseCase

class TrackerHolder(tracker: NullSafeTrackEventUseCase)
