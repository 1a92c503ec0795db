/*
 * Immutable UI snapshot of the mapped reviews, total count and loading flag, which starts as
 * loading.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.viewmodel

import com.zalrelio.marketplace.model.ProductReviews

data class ProductReviewState(
    val reviews: List<ProductReviews> = emptyList(),
    val totalReviews: Int = 0,
    val loading: Boolean = true
)
