package eu.solratec.schwarz.payments.domain.usecase.lidlpluscard

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

/**
 * Implementation of the [UpdateLidlPayActivationUseCase] interface that updates the LidlPay activation state.
 *
 * @param lidlPayProfileNetworkDataSource The data source responsible for updating the LidlPay profile.
 */
internal class UpdateLidlPayActivationUseCaseImpl(
	private val lidlPayProfileNetworkDataSource: ProfileNetworkDataSource,
) : UpdateLidlPayActivationUseCase {

	/**
	 * Update the LidlPay activation state.
	 *
	 * @param isActive Flag indicating whether LidlPay should be activated or deactivated.
	 * @param customer The customer identifier.
	 */
	override suspend fun invoke(isActive: Boolean, customer: String): Result<Boolean> {
		// Both arguments go to the data source unchanged, and its Result is returned as is, so a
		// failure is neither retried nor wrapped here.
		return lidlPayProfileNetworkDataSource.setProfileActive(isActive, customer)
	}
}
