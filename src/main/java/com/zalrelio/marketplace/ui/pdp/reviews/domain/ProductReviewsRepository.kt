/*
 * Defines fetching reviews by product id, offset and optional rating, delivered as a Flow of
 * RepositoryState-wrapped ProductReviewsModel values.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.domain

import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsModel
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.Flow

interface ProductReviewsRepository {
    fun getReviews(productId: String, offset: Int, rating: Int?): Flow<RepositoryState<ProductReviewsModel>>
}
