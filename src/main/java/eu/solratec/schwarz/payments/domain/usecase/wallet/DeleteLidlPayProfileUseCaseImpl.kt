/*
 * Deletes the user's profile through one call to the profile network data source, returning its
 * Result without further handling.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource

internal class DeleteLidlPayProfileUseCaseImpl(
    private val dataSource: ProfileNetworkDataSource
) : DeleteLidlPayProfileUseCase {
    override suspend fun deleteLidlPayProfile() = dataSource.deleteProfile()
}
