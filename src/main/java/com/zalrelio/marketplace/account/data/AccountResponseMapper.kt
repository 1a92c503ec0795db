package com.zalrelio.marketplace.account.data

import com.google.gson.Gson

/**
 * Maps the account answer to the form it is kept in between starts, and back; a stored value that
 * no longer reads as an account gives none.
 */
class AccountResponseMapper(private val gson: Gson = Gson()) {

    fun toStored(account: AccountResponse): String = gson.toJson(account)

    fun fromStored(value: String?): AccountResponse? =
        value?.let { runCatching { gson.fromJson(it, AccountResponse::class.java) }.getOrNull() }
}
