/*
 * Implements the refresh use case by delegating to the profile data source's deleteProfile and
 * returning its result.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

internal class WalletStatusUseCaseImpl(
    private val dataSource: ProfileDataSource,
) : WalletRefreshUseCase {

    override suspend fun execute() = dataSource.deleteProfile()
}
