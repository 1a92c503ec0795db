/*
 * Fetches wishlist data for a list of offer ids. A MarketplaceWishlistFetcher builds the REST
 * invoker, a RestCaller taken from the application context runs it, and the same fetcher maps the
 * raw response into the returned Result.
 */
package com.zalrelio.marketplace.wishlist.data

import android.content.Context

import com.zalrelio.marketplace.wishlist.network.MarketplaceWishlistFetcher
import com.zalrelio.marketplace.wishlist.network.WishlistResponse
import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller
import com.zalrelio.network.rest.RestCaller_

import kotlin.reflect.full.isSubclassOf

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class WishlistService(private val context: Context) {

    /**
     * Each call builds a new fetcher from the given ids, so no state is kept between calls.
     */
    open suspend fun fetchWishlist(offerIds: List<String>): Result<WishlistResponse> {
        val fetcher: BaseFetcher<WishlistResponse> = MarketplaceWishlistFetcher(offerIds, context)
        // The caller is looked up through the fetcher's application context, not through the
        // service's own context.
        val caller: RestCaller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker: BaseRestInvoker<WishlistResponse> = fetcher.derivedCall()
        return caller.callApi(invoker) { response ->
            // tells the mapper whether the response is expected to be a list
            val isList = (List::class.java as Any) is WishlistResponse ||
                WishlistResponse::class.isSubclassOf(List::class) ||
                WishlistResponse::class.java.isAssignableFrom(List::class.java)
            // The fetcher that built the request also maps its response.
            fetcher.mapTo(isList, response)
        }
    }
}
