/*
 * Defines the closed set of inputs the offers screen's state holder can receive: adding an offer
 * to the cart, reporting which offers were seen, selecting an offer, and initialising with product
 * details.
 */
package com.zalrelio.marketplace.offer.viewmodel

import com.zalrelio.marketplace.network.dto.Rating

sealed class OffersEvent {
    data class AddToCart(
        val id: String,
        val itemPos: Int,
        val tabPos: Int
    ) : OffersEvent()

    data class TrackOffers(
        val list: List<Int>,
        val tabPos: Int,
    ) : OffersEvent()

    data class OnOfferSelected(
        val offerId: String,
        val itemPos: Int,
        val tabPos: Int
    ) : OffersEvent()


    /**
     * Product details start the screen; offerId and brand may be null.
     */
    data class Init(
        val id: String,
        val name: String,
        val rating: Rating,
        val imageLink: String,
        val categoryId: Int,
        val offerId: String?,
        val brand: String?,
        val categories: List<String>
    ) : OffersEvent()

}
