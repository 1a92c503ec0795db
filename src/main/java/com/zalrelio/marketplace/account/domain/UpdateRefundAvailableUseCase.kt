/*
 * Asks the repository to refresh the account, but only for a logged-in user with marketplace
 * enabled.
 */
package com.zalrelio.marketplace.account.domain

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.marketplace.account.data.AccountRepository
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase

class UpdateRefundAvailableUseCase(
    private val accountRepository: AccountRepository,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The check short-circuits: marketplace status is not read when the user is logged out,
        // and either false skips the refresh.
        if (!isLoggedInUseCase() || !marketplaceEnabledUseCase()) return
        accountRepository.updateAccount()
    }
}
