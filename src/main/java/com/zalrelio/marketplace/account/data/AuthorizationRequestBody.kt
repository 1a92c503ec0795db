/*
 * Request payload whose only field Gson serializes under the JSON key "authorization".
 */
package com.zalrelio.marketplace.account.data

import com.google.gson.annotations.SerializedName

data class AuthorizationRequestBody(
    @SerializedName("authorization")
    val authorization: String,
)
