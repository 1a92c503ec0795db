/*
 * Carries an access token, which Gson serializes under the JSON key access_token.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class AccessTokenRequestBody(
    @SerializedName("access_token")
    val accessToken: String
)
