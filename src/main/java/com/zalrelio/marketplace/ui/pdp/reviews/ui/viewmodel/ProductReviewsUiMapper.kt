/*
 * Builds the flat list the reviews screen renders: one header row, then one row per loaded review,
 * then a loading footer while enough reviews remain unloaded. toProductReviews is the public entry
 * point; the private extensions turn the response model into the header and each review item into
 * a result row.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewItem
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsModel

class ProductReviewsUiMapper(private val resources: Resources) {

    /**
     * The count text uses the totalReviews argument, while showFilters and the header's
     * totalReviews use the response's own total, so the two can differ when a rating filter
     * narrows the results.
     */
    private fun ProductReviewsModel.toHeader(
        res: Resources,
        rating: Float,
        totalReviews: Int,
        selectedRating: Int?
    ) = ProductReviews.Header(
        rating = rating,
        averageRating = res.getString(R.string.mp_rating_text, rating.toString()),
        reviewsCount = res.getQuantityString(R.plurals.mp_total_reviews_text, totalReviews, totalReviews),
        showFilters = total > 0,
        ratingSummary = summary,
        selectedRating = selectedRating,
        totalReviews = total
    )

    /**
     * Each row carries its position and the list's last index; both store labels get the same
     * STORE_PREFIX.
     */
    private fun ProductReviewItem.toReviews(
        index: Int,
        lastIndex: Int,
        homeStoreCountryCode: String
    ) = ProductReviews.Result(
        createdAt = date,
        id = id,
        verified = isVerified,
        rating = rating,
        text = text,
        title = title,
        variants = variants,
        index = index,
        lastIndex = lastIndex,
        originalStore = "$STORE_PREFIX$originalStorefront",
        homeStore = "$STORE_PREFIX$homeStoreCountryCode"
    )

    fun toProductReviews(
        model: ProductReviewsModel,
        list: List<ProductReviewItem>,
        rating: Float,
        totalReviews: Int,
        selectedRating: Int?,
        homeStoreCountryCode: String
    ) =
        mutableListOf<ProductReviews>().apply {
            add(model.toHeader(resources, rating, totalReviews, selectedRating))
            // lastIndex is -1 for an empty list, in which case no rows are added.
            addAll(list.mapIndexed { index, it -> it.toReviews(index, list.lastIndex, homeStoreCountryCode) })

            // The footer shows only while more than PAGING_RELOAD_THRESHOLD reviews are unloaded;
            // e.g. total 35 with 20 loaded gives 20 < 25, so it is shown, but with 30 loaded 30 <
            // 25 fails and it is dropped even though 5 remain.
            if (list.size < model.total - PAGING_RELOAD_THRESHOLD) {
                add(ProductReviews.FooterLoading)
            }
        }.toList()

    companion object {
        const val PAGING_RELOAD_THRESHOLD = 10
        const val STORE_PREFIX = "ExampleStore."
    }
}
