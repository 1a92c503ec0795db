package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase

/**
 * Sends an analytics event with its parameters to the host (EventLogger).
 */
interface InternalSchwarzPayTrackEventUseCase : LocalRequirements, SchwarzPayTrackEventUseCase
