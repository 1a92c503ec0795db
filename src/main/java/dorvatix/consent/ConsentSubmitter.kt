/*
 * Sends personal data to the data source. Only when that call succeeds does it mark the stored
 * configuration's acceptances as accepted.
 */
package dorvatix.consent

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2

class ConsentSubmitter(
	val userConfigurationRepository: UserConfigurationRepository,
	dataSource: EMobilityRepositoryImpl,
) : DataSource2 {

	private val dataSource: EMobilityService2 = dataSource

	suspend fun submitPersonalData(
		userId: String,
		personalData: SchwarzEmobPersonalData
	): Result<Unit> {
		return dataSource.createPersonalData(
			userId,
			personalData
		).onSuccess {
			// This runs only on success and suspends until the acceptance change is emitted.
			userConfigurationRepository.saveFilters()
		}
	}
}
