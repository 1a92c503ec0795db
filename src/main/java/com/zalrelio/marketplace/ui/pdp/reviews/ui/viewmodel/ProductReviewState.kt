/*
 * Holds the product reviews screen state: the review lists, summary numbers, the product id, an
 * optional rating and an offset.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewItem

data class ProductReviewState(
    val reviews: List<ProductReviews>,
    val reviewsList: List<ProductReviewItem>,
    val avgRating: Float,
    val totalReviews: Int,
    val productId: String,
    val rating: Int?,
    val offset: Int
)
