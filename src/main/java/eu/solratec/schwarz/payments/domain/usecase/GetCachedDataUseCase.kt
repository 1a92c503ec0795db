/*
 * Loads accounts by calling fetchAllAccounts on the account data source and returning its Result
 * unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.AccountDataSource

class GetCachedDataUseCase(
    private val datasource: AccountDataSource
) : LoadCardsUseCase {

    override suspend fun execute(): Result<AccountsState> = datasource.fetchAllAccounts()
}
