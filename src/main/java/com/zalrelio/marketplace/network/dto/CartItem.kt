/*
 * Pairs a product with its chosen offer and amount for one cart entry.
 */
package com.zalrelio.marketplace.network.dto

data class CartItem(
    val amount: Int,
    val id: String,
    val offer: CartOffer,
    val product: CartProduct,
)
