/*
 * Fetches a payment profile by passing the customer string straight to the profile network data
 * source and returning its Result unchanged, success or failure.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource
import eu.solratec.schwarz.payments.domain.model.PaymentProfile

internal class GetProfileUseCaseImpl(
    private val dataSource: ProfileNetworkDataSource,
) : GetProfileUseCase {

    override suspend operator fun invoke(customer: String): Result<PaymentProfile> {
        return dataSource.getProfileById(
            customer = customer
        )
    }
}
