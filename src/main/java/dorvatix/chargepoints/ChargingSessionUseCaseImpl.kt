/*
 * Updates a charging session by calling the repository's login with the emud.
 */
package dorvatix.chargepoints

import dorvatix.consent.UserRepository2

internal class ChargingSessionUseCaseImpl(
    private val repository: UserRepository2
) : ChargingSessionUseCase {
    override suspend fun updateChargingSession(emud: String) =
        repository.login(emud)
}
