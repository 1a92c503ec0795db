/*
 * Validates a one-time password by handing it unchanged to the profile data source's verifyOtp and
 * returning that call's result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class ValidateOTPUseCaseImpl(
    private val lidlPayProfileNetworkDataSource: ProfileNetworkDataSource
) : ValidateOTPUseCase {
    override suspend fun validateOtp(otp: String) = lidlPayProfileNetworkDataSource.verifyOtp(otp)
}
