/*
 * Defines the one-off effect that sends the cart screen to search.
 */
package com.zalrelio.marketplace.cart.viewmodel

sealed class CartEffect {
    object RedirectToSearch : CartEffect()
}
