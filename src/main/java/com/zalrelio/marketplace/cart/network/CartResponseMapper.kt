/*
 * Turns a network CartResponse into the domain Cart. toCart maps each item through toCartItem and
 * the summary through toSummary. Offers are converted by the injected OfferResponseMapper.
 */
package com.zalrelio.marketplace.cart.network

import com.zalrelio.marketplace.cart.domain.Cart
import com.zalrelio.marketplace.cart.domain.CartItem
import com.zalrelio.marketplace.cart.domain.Summary
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper

class CartResponseMapper constructor(
    private val offerResponseMapper: OfferResponseMapper
) {

    /**
     * Keeps amount and id, converts only the offer, and hands the CartProduct DTO to the domain
     * item unchanged.
     */
    private fun toCartItem(cartItemResponse: CartItemResponse): CartItem {
        return CartItem(
            cartItemResponse.amount,
            cartItemResponse.id,
            offerResponseMapper.toOffer(cartItemResponse.offer),
            cartItemResponse.product
        )
    }

    /**
     * Copies the four prices that Summary shares; commission from SummaryResponse is dropped here.
     */
    private fun toSummary(summaryResponse: SummaryResponse): Summary {
        return Summary(
            summaryResponse.shipping,
            summaryResponse.taxes,
            summaryResponse.total,
            summaryResponse.subTotal
        )
    }

    /**
     * map keeps the item order, and an empty items list still yields a Cart with a summary.
     */
    fun toCart(cartResponse: CartResponse) = Cart(
        cartResponse.items.map { this.toCartItem(it) },
        toSummary(cartResponse.summary)
    )
}
