/*
 * Request body carrying a single access token under the JSON key access_token.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class AccessTokenRequestBody(
    @SerializedName("access_token")
    val accessToken: String
)
