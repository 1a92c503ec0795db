/*
 * Events the reviews screen sends to its view model: start for a product, load another page, or
 * filter by rating.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

sealed class ProductReviewsEvent {

    data class Init(val id: String, val avgRating: Float, val totalReviews: Int) : ProductReviewsEvent()

    object OnFetchNextPage : ProductReviewsEvent()

    data class OnRatingClicked(val rating: Int?) : ProductReviewsEvent()
}
