/*
 * Wraps each cart operation in a new fetcher and suspends until that fetcher's result arrives.
 * Every method builds one marketplace fetcher from the injected Context and its own arguments. It
 * then returns the fetcher's fetchAsync result unchanged, so any success or failure in the Result
 * reaches the caller untouched. The class keeps no state besides the Context, so its methods need
 * no particular call order.
 */
package com.zalrelio.marketplace.network

import android.content.Context

import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.marketplace.network.dto.UpdateCartOfferRequestBody
import com.zalrelio.marketplace.network.service.MarketplaceAddToCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceDeleteCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceGetCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceRemoveFromCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceUpdateCartOfferFetcher
import com.zalrelio.network.fetcher.base.Result

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class ShoppingCartService(private val context: Context) {

    suspend fun addToCart(offerId: String, quantity: Int): Result<CartResponse> {
        // The request body takes quantity first and offerId second, the reverse of this method's
        // parameter order.
        return MarketplaceAddToCartFetcher(
                requestBody = AddToCartRequestBody(quantity, offerId),
                context = context
        ).fetchAsync()
    }

    suspend fun changeQuantity(offerId: String, quantity: Int): Result<CartResponse> {
        // The offer id is passed as productId, while only the new quantity goes in the request
        // body.
        return MarketplaceUpdateCartOfferFetcher(
                productId = offerId,
                requestBody = UpdateCartOfferRequestBody(quantity),
                context = context
        ).fetchAsync()
    }

    /**
     * Unlike the other methods, this one yields Result<Unit> and carries no CartResponse.
     */
    suspend fun clearCart(): Result<Unit> {
        return MarketplaceDeleteCartFetcher(
                context = context
        ).fetchAsync()
    }

    suspend fun fetchCart(): Result<CartResponse> {
        return MarketplaceGetCartFetcher(
                context = context
        ).fetchAsync()
    }

    suspend fun removeFromCart(offerId: String): Result<CartResponse> {
        return MarketplaceRemoveFromCartFetcher(
                productId = offerId,
                context = context
        ).fetchAsync()
    }
}
