/*
 * Turns the profile source's Boolean result into an EmailStatus. True gives VALID and false gives
 * INVALID, and a failed fetch passes through unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class CheckValidEmailUseCaseImpl(private val profileNetworkDataSource: ProfileNetworkDataSource) :
	CheckValidEmailUseCase {

	override suspend fun checkValidEmail(): Result<EmailStatus> =
		profileNetworkDataSource.getProfile().mapCatching { hasValidEmail ->
			if (hasValidEmail) EmailStatus.VALID else EmailStatus.INVALID
		}
}
