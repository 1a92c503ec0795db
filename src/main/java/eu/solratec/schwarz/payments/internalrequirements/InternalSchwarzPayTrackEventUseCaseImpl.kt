package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase

/**
 * The host's tracker (optional), logged in debug sessions, as EventLogger does it.
 */
class InternalSchwarzPayTrackEventUseCaseImpl(
    trackEventUseCase: SchwarzPayTrackEventUseCase?,
    sessionDataProvider: SchwarzPaySessionDataProvider
) : InternalSchwarzPayTrackEventUseCase, LocalRequirements by EventLogger(trackEventUseCase, sessionDataProvider)
