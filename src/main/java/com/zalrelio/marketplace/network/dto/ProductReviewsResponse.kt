package com.zalrelio.marketplace.network.dto

/**
 * One page of a product's reviews: the rating distribution, the reviews of the page and the total
 * number of reviews (of the selected rating, if one is filtered).
 */
data class ProductReviewsResponse(
    val summary: List<ReviewSummary>,
    val reviews: List<Reviews>,
    val total: Int,
)
