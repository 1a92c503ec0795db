/*
 * Forwards a country code and personal data to the session repository's fetchConfiguration and
 * returns its suspend result unchanged.
 */
package dorvatix.usecase

import eu.solratec.schwarz.emobility.domain.model.PersonalData
import dorvatix.repository.UserSessionRepository

class SubmitAcceptanceUseCase(
    private val acceptanceRepository: UserSessionRepository,
) : StateListener {
    suspend fun submitAcceptance(countryCode: String, personalData: PersonalData) =
        acceptanceRepository.fetchConfiguration(countryCode, personalData)
}
