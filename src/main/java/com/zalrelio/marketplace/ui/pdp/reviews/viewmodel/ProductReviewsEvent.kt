/*
 * Inputs to the reviews view model: start with product data, pick a rating filter, or load the
 * next page on scroll.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.viewmodel

sealed class ProductReviewsEvent {
    data class Init(val id: String, val avgRating: Float, val totalReviews: Int) :
        ProductReviewsEvent()

    data class OnRatingClicked(val rating: Int? = null) :
        ProductReviewsEvent()

    data class OnScrolled(val limit: Int) :
        ProductReviewsEvent()
}
