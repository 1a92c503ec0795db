package com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter

/**
 * Header callbacks: legal info tapped, or rating chosen or cleared (null).
 */
interface ReviewsInteraction {
    fun onLegalInfoClicked()
    fun onRatingClicked(rating: Int?)
}
