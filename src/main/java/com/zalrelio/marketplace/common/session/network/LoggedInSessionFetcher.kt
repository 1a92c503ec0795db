/*
 * Exchanges an access token via login for the response's ALTSESSID Set-Cookie line, capturing
 * thrown errors in the Result.
 */
package com.zalrelio.marketplace.common.session.network

import com.zalrelio.marketplace.network.dto.AccessTokenRequestBody
import com.zalrelio.marketplace.network.service.MarketplaceApi

class LoggedInSessionFetcher(
    private val marketplaceApi: MarketplaceApi
) {
    suspend operator fun invoke(token: String): Result<String?> = runCatching {
        val response = marketplaceApi.login(
            AccessTokenRequestBody(token)
        )

        val cookies = response.headers().toMultimap()["Set-Cookie"]

        // Returns the full header line, or null if none matches.
        cookies?.find { it.contains("ALTSESSID") }
    }
}
