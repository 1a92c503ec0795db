package eu.solratec.schwarz.payments.internalrequirements

/**
 * Sends an analytics event with its parameters to the host (EventLogger).
 */
interface InternalSchwarzPayTrackEventUseCase : LocalRequirements
