/*
 * Looks up a product with its offer by id: a search fetcher built from the id and context yields a
 * call, which the application-scoped RestCaller_ runs, and the fetcher maps the response into a
 * Result.
 */
package com.zalrelio.marketplace.network.provider

import android.content.Context
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse
import com.zalrelio.marketplace.network.service.MarketplaceProductSearchFetcher
import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class ProductDetailsService(private val context: Context) {
    /**
     * The id goes to the fetcher unchanged; nothing here checks it for emptiness.
     */
    suspend open fun fetchProductSearch(id : String) : Result<ProductWithOfferResponse> {
        val fetcher: BaseFetcher = MarketplaceProductSearchFetcher(id = id,
            context = context)
        val call: BaseRestInvoker = fetcher.derivedCall()
        // true when the response type is a list type
        val isList = ProductWithOfferResponse::class == List::class ||
            ProductWithOfferResponse::class.java.isAssignableFrom(List::class.java)
        // The lambda hands each response to the fetcher's mapTo, with isList choosing between list
        // and single-object mapping.
        return RestCaller_.getInstance_(fetcher.context.applicationContext).callApi(call) {
            fetcher.mapTo(isList, it) }
    }
}
