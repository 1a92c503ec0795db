/*
 * Callbacks through which offer rows report clicks; the offer callbacks carry the adapter position
 * captured at bind time.
 */
package com.zalrelio.marketplace.offer.ui.adapter

internal interface OffersInteraction {
    fun onOfferSelected(offerId: String, offerPosition: Int)
    fun onAddToCart(offerId: String, offerPosition: Int)
    fun onSellerClicked(sellerId: String, productId: String)
    fun onConditionClicked(note: String)
}
