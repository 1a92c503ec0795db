/*
 * Pass-through to ChargeSessionRepository; observing calls observeSession with the disclaimer
 * flag, and currentChargePointsFlow rereads currentSession on every access.
 */
package dorvatix.chargepoints

import dorvatix.consent.ChargeSessionRepository

internal class ChargePointsFlowUseCaseImpl(
    private val chargePointsRepository: ChargeSessionRepository
) : ChargePointsFlowUseCase {

    override fun observeCurrentChargePointsFlow(disclaimer: Boolean) =
        chargePointsRepository.observeSession(disclaimer)

    override val currentChargePointsFlow
        get() = chargePointsRepository.currentSession
}
