/*
 * Pairs one order's cart offer with the cart product it refers to.
 */
package com.zalrelio.marketplace.network.dto

data class OrderItem(
	val offer: CartOffer,
	val product: CartProduct,
)
