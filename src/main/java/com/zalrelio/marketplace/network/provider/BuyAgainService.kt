/*
 * Requests one page of order history: a fetcher built from the page and context yields a call,
 * which the application-scoped RestCaller_ runs, and the fetcher maps the response into a Result.
 */
package com.zalrelio.marketplace.network.provider

import android.content.Context
import com.zalrelio.marketplace.network.dto.OrderHistoryResponse
import com.zalrelio.marketplace.network.service.MarketplaceOrderHistoryFetcher
import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class BuyAgainService(private val context: Context) {
    /**
     * The page is passed to the fetcher as given, null included.
     */
    suspend open fun fetchOrderHistory(page : Int?) : Result<OrderHistoryResponse> {
        val fetcher: BaseFetcher = MarketplaceOrderHistoryFetcher(
            page = page,
            context = context)
        val call: BaseRestInvoker = fetcher.derivedCall()
        // true when the response type is a list type
        val isList = OrderHistoryResponse::class == List::class ||
            OrderHistoryResponse::class.java.isAssignableFrom(List::class.java)
        // The caller instance is looked up by the application context reached through the fetcher,
        // not by the service's own context.
        return RestCaller_.getInstance_(fetcher.context.applicationContext).callApi(call) {
            fetcher.mapTo(isList, it) }
    }
}
