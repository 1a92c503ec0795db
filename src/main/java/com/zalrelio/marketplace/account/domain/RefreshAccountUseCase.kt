/*
 * Forwards the login flag to AccountRepository.refreshAccount, and can be called as a plain
 * suspend function taking a Boolean.
 */
package com.zalrelio.marketplace.account.domain

import com.zalrelio.marketplace.account.data.AccountRepository

class RefreshAccountUseCase(
  private val accountRepository: AccountRepository
) : suspend (Boolean) -> Unit {

  override suspend operator fun invoke(isLoggedIn: Boolean) {
    accountRepository.refreshAccount(isLoggedIn)
  }
}
