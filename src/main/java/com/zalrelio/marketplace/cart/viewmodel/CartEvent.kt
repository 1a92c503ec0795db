/*
 * Defines the user event the cart screen sends: a search click.
 */
package com.zalrelio.marketplace.cart.viewmodel

sealed class CartEvent {
    object OnSearchClicked : CartEvent()
}
