/*
 * Gson model of an error body. It holds a result message, a list of packagings whose entries may
 * themselves be null, and the itemMessage value exposed as errorMessage.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ErrorResponse : Serializable {
    @SerializedName("resultMessage")
    val resultMessage: String? = null

    @SerializedName("availablePackagings")
    val availablePackagings: List<Packaging?>? = null

    @SerializedName("itemMessage")
    val errorMessage : String? = null
}
