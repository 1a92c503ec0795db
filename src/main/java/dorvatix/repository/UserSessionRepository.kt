/*
 * Posts an acceptance with the token and personal data, and only on success asks the configuration
 * source to mark acceptances as accepted.
 */
package dorvatix.repository

import eu.solratec.schwarz.emobility.domain.model.PersonalData
import dorvatix.chargelog.EMobilityRepository

class UserSessionRepository(
    private val userConfigurationRepository: UserConfigSource,
    private val dataSource: EMobilityRepository,
) : StampcardCouponSection {
    override suspend fun fetchConfiguration(theToken: String, personalData: PersonalData): Result<Unit> {
        // The post's result is returned as is, including a failure.
        return dataSource.postAcceptance(theToken,  personalData).also { result ->
            if(result.isSuccess) {
                userConfigurationRepository.updateAcceptances()
            }
        }
    }
}
