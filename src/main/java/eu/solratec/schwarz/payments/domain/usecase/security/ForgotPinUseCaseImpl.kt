/*
 * Forwards the new PIN and the OTP token to the profile data source's reset call and returns its
 * Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class ForgotPinUseCaseImpl(
    lidlPayProfileNetworkDataSource: ProfileNetworkDataSource
) : ForgotPinUseCase {
    private val profileDataSource: ProfileNetworkDataSource = lidlPayProfileNetworkDataSource
    override suspend fun forgotPin(
        newPin: String, otpToken: String
    ): Result<Any> {
        // Named arguments are used because swapping these two Strings would still compile.
        return profileDataSource.resetPinWithOtp(
            pin = newPin,
            otpToken = otpToken
        )
    }
}
