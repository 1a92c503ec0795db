package com.zalrelio.marketplace.account.data

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in customer's marketplace account (refund balance, membership), as the account use
 * cases and the session's refresh read it.
 */
interface AccountRepository {
    fun getAccount(): Flow<AccountResponse?>
    suspend fun refreshAccount(isLoggedIn: Boolean)
    suspend fun updateAccount()
}
