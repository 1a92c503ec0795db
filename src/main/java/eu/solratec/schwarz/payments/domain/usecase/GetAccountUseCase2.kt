/*
 * Answers a profile request by passing the pin to validatePin on the profile data source and
 * returning its Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource
import eu.solratec.schwarz.payments.domain.model.PaymentProfile

class GetAccountUseCase2(
    private val dataSource: ProfileDataSource
) : GetProfileUseCase {
    override suspend fun execute(pin: String): Result<PaymentProfile> {
        return dataSource.validatePin(pin)
    }
}
