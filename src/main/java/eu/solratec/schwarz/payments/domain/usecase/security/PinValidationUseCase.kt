/*
 * Changes the PIN in two steps: a validation token is obtained from another use case, then that
 * token and the PIN go to the profile data source.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase

class PinValidationUseCase(
    private val lidlPayProfileNetworkDataSource: ProfileDataSource,
    private val getPinValidationTokenUseCase: GetPinValidationTokenUseCase,
) : SecurityCheckUseCase {
    override suspend fun execute(pin: String): Result<Any?> {
        // A new token is requested on every call, always before the change request, because
        // changePin takes it as its first argument.
        val pinToken = getPinValidationTokenUseCase()

        return lidlPayProfileNetworkDataSource.changePin(pinToken, pin)
    }
}
