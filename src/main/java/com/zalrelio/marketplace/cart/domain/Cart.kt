/*
 * Domain model of a cart as a list of its items.
 */
package com.zalrelio.marketplace.cart.domain

data class Cart(val items: List<CartItem>)
