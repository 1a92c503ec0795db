package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

/**
 * Returns the data source's Result unchanged, so failures reach the caller without retry.
 */
internal class SendValidationEmailUseCaseImpl(
	private val profileNetworkDataSource: ProfileNetworkDataSource,
) : SendValidationEmailUseCase {

	/**
	 * Send the validation email through the profile data source.
	 */
	override suspend fun sendValidationEmail(): Result<Unit> {
		return profileNetworkDataSource.getBalance()
	}
}
