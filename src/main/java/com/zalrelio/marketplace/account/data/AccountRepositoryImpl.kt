/*
 * Holds the account in a state flow that starts from the preferences copy and is replaced, in
 * memory and preferences together, whenever a fetch succeeds or the user is signed out.
 */
package com.zalrelio.marketplace.account.data

import android.content.SharedPreferences
import com.zalrelio.marketplace.network.service.MarketplaceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the signed-in customer's account from `/accounts/self`, stored so that it shows before the
 * next answer; signing out drops it, a failed request keeps the last one.
 */
class AccountRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val sharedPreferences: SharedPreferences,
    private val accountResponseMapper: AccountResponseMapper,
) : AccountRepository {

    /**
     * A missing or unreadable stored string starts the flow at null.
     */
    private val account = MutableStateFlow(
        accountResponseMapper.fromStored(sharedPreferences.getString(KEY_ACCOUNT, null))
    )

    override fun getAccount(): Flow<AccountResponse?> = account.asStateFlow()

    /**
     * Signing out clears the stored copy too, so the next start opens with no account.
     */
    override suspend fun refreshAccount(isLoggedIn: Boolean) {
        if (isLoggedIn) updateAccount() else store(null)
    }

    override suspend fun updateAccount() {
        runCatching { marketplaceApi.getAccount() }.onSuccess { store(it) }
    }

    /**
     * The flow is set before the write, and apply() writes in the background, so collectors see
     * the value first.
     */
    private fun store(value: AccountResponse?) {
        account.value = value
        sharedPreferences.edit().apply {
            if (value == null) remove(KEY_ACCOUNT) else putString(KEY_ACCOUNT, accountResponseMapper.toStored(value))
        }.apply()
    }

    private companion object {
        const val KEY_ACCOUNT = "marketplace_account"
    }
}
