package com.zalrelio.marketplace.account.domain

import com.zalrelio.marketplace.account.data.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import zalrelio.com.accountkit.oauth.AuthController

/**
 * The marketplace account as the profile screens show it: a refund entry only for a signed-in customer with a
 * refund balance.
 */
class GetAccountUseCase(
    private val accountRepository: AccountRepository,
    private val authController: AuthController,
) : () -> Flow<GetAccountUseCase.Account> {

    override fun invoke(): Flow<Account> = accountRepository.getAccount().map { account ->
        Account(isRefundAvailable = authController.isLoggedIn() && (account?.refund?.amount ?: 0f) > 0f)
    }

    data class Account(val isRefundAvailable: Boolean)
}
