/*
 * Sends purchase summary requests through the injected rest caller and builds the API client from
 * the factory on first use. The repository unwraps the caller's result with getOrThrow.
 */
package com.zalrelio.shoppinghistory.business.summary

import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.shoppinghistory.business.ShoppingHistoryAPI
import javax.inject.Inject

class PurchaseSummaryService @Inject constructor(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val factory: RestApiFactory
) {
    private val shoppingHistoryAPI: ShoppingHistoryAPI by lazy {
        factory.createClientApi(ShoppingHistoryAPI::class.java)
    }

    /**
     * Uppercases the country, so "de" is sent as "DE".
     */
    suspend fun getPurchaseSummary(cidaasId: String, country: String) = coroutineRestCaller {
        this.shoppingHistoryAPI.getPurchaseSummary(
            cidaasId,
            country.uppercase()
        )
    }
}
