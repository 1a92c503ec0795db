package com.zalrelio.marketplace.network.provider

import android.content.Context

import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.marketplace.network.dto.UpdateCartOfferRequestBody
import com.zalrelio.marketplace.network.service.MarketplaceAddToCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceDeleteCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceGetCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceRemoveFromCartFetcher
import com.zalrelio.marketplace.network.service.MarketplaceUpdateCartOfferFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result

import java.io.IOException

import org.androidannotations.api.KotlinOpen

/**
 * Service for managing the server-side shopping cart.
 */
@KotlinOpen
open class ShoppingCartService(private val context: Context) {

    /** Fetches the full cart from the server. */
    open suspend fun fetchCart(): Result<CartResponse> =
        fetchAsync<CartResponse>(MarketplaceGetCartFetcher(context))

    /** Adds a quantity of an article to the cart. */
    open suspend fun addToCart(articleId: String, quantity: Int): Result<CartResponse> =
        fetchAsync<CartResponse>(
            MarketplaceAddToCartFetcher(
                requestBody = AddToCartRequestBody(quantity = quantity, articleId = articleId),
                context = context
            )
        )

    /** Changes the quantity of a cart entry. */
    open suspend fun changeQuantity(offerId: String, quantity: Int): Result<CartResponse> =
        fetchAsync<CartResponse>(
            MarketplaceUpdateCartOfferFetcher(
                offerId = offerId,
                requestBody = UpdateCartOfferRequestBody(quantity = quantity),
                context = context
            )
        )

    /** Removes a single entry from the cart. */
    open suspend fun removeFromCart(offerId: String): Result<CartResponse> =
        fetchAsync<CartResponse>(MarketplaceRemoveFromCartFetcher(offerId = offerId, context = context))

    /** Empties the entire shopping cart. */
    @Throws(IOException::class)
    open suspend fun clearCart(): Result<Unit> =
        fetchAsync<Unit>(MarketplaceDeleteCartFetcher(context = context))
}
