/*
 * Holds an account number and a Money value, read by Gson into refund from the JSON key saldo.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    val number: String,
    @SerializedName("saldo")
    val refund: Money
)
