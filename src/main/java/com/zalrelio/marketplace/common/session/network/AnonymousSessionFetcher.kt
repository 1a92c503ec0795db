/*
 * Calls getSession and returns the whole Set-Cookie line containing ALTSESSID, capturing thrown
 * errors in the Result.
 */
package com.zalrelio.marketplace.common.session.network

import com.zalrelio.marketplace.network.service.MarketplaceApi

class AnonymousSessionFetcher(
    private val marketplaceApi: MarketplaceApi
) {
    suspend operator fun invoke(): Result<String?> {
        return runCatching {
            val response = marketplaceApi.getSession()
            val cookies = response.headers().toMultimap()["Set-Cookie"]
            // Null if no such cookie arrives.
            cookies?.find { it.contains("ALTSESSID") }
        }
    }
}
