package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class CreateProfileUseCaseImpl(
    private val source: ProfileNetworkDataSource,
) : CreateProfileUseCase {

    /**
     * The data source's create-profile call (getCustomerStatus posts the new profile).
     */
    override suspend fun createProfile(): Result<Unit> = source.getCustomerStatus()
}
