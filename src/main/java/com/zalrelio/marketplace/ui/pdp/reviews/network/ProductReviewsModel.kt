/*
 * Bundles the mapped rating summary, the list of review items and the response's total count.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.network

import com.zalrelio.marketplace.ui.pdp.reviews.domain.ReviewSummary

data class ProductReviewsModel(
    val summary: List<ReviewSummary>,
    val items: List<ProductReviewItem>,
    val total: Int,
)
