package dorvatix.R

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase

/**
 * Wraps a SchwarzEmobTrackEventUseCase so it can be injected as a distinct type.
 */
class TrackerHolder(
    val tracker: SchwarzEmobTrackEventUseCase,
)
