/*
 * Calls the profile data source's argument-free PIN reset and returns its Result unchanged, so
 * this request carries no user input.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class RequestOTPUseCaseImpl(
    lidlPayProfileNetworkDataSource: ProfileNetworkDataSource,
) : RequestOTPUseCase {

    private val profileDataSource: ProfileNetworkDataSource = lidlPayProfileNetworkDataSource
    override suspend fun requestOtp(): Result<Any> {
        return profileDataSource.resetPin()
    }
}
