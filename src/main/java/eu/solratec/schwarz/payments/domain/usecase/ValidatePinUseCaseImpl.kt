/*
 * Validates a PIN by sending it to the profile network data source's setPin call and returning the
 * resulting PIN status Result as is.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource
import eu.solratec.schwarz.payments.domain.model.PinStatus

internal class ValidatePinUseCaseImpl(
    private val profileNetworkDataSource: ProfileNetworkDataSource,
) : ValidatePinUseCase {

    override suspend operator fun invoke(pin: String): Result<PinStatus> {
        return profileNetworkDataSource.setPin(pin)
    }
}
