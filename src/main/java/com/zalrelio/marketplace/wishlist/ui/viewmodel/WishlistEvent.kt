/*
 * Closed set of inputs: an item click with an optional offer id, a list of indices, and three
 * signals with no data.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel

sealed class WishlistEvent {
    data class OnItemClick(val productId: String, val offerId: String?) : WishlistEvent()
    data class TrackFBKExposure(val index: List<Int>) : WishlistEvent()


    object OnInit : WishlistEvent()
    object OnEmptyScreenButtonClicked : WishlistEvent()
    object OnLoginClicked : WishlistEvent()

}
