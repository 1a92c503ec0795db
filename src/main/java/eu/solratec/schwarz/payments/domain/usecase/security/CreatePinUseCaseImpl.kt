/*
 * Passes the given PIN unchanged to the profile data source and returns that call's Result, with
 * no local checks on the PIN.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class CreatePinUseCaseImpl(
    lidlPayProfileNetworkDataSource: ProfileNetworkDataSource
) : CreatePinUseCase {

    private val profileDataSource: ProfileNetworkDataSource = lidlPayProfileNetworkDataSource
    override suspend fun createPin(pin: String): Result<Any> {
        return profileDataSource.verifyPin(pin)
    }
}
