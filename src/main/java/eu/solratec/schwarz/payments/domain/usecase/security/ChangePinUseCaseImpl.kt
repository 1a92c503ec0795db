/*
 * Changes the PIN by first getting a validation token, then passing it with the new PIN to the
 * profile data source, whose Result is returned as is.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase

internal class ChangePinUseCaseImpl(
    lidlPayProfileNetworkDataSource: ProfileNetworkDataSource,
    getPinValidationTokenUseCase: GetPinValidationTokenUseCase
) : ChangePinUseCase {

    private val profileDataSource: ProfileNetworkDataSource = lidlPayProfileNetworkDataSource
    private val pinValidationTokenUseCase: GetPinValidationTokenUseCase =
        getPinValidationTokenUseCase
    override suspend fun changePin(newPin: String): Result<Any> {
        // Runs before the network call because its token is that call's first argument.
        val changePinToken = pinValidationTokenUseCase.invoke()
        return profileDataSource.changePin(changePinToken, newPin)
    }
}
