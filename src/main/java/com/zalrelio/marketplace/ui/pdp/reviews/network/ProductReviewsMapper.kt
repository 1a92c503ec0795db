/*
 * Converts a reviews response into a ProductReviewsModel. Summary entries become domain summaries,
 * and each review becomes a display item with a reformatted date, HTML-parsed text and one
 * flattened variant string. The total is copied unchanged. The object holds no state, so its calls
 * need no particular order.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.network

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.dto.Reviews
import com.zalrelio.marketplace.network.dto.Variants
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ReviewSummary as DomainReviewSummary
import com.zalrelio.marketplace.util.fromHtmlCompat
import com.zalrelio.marketplace.util.mapCatching
import com.zalrelio.marketplace.util.removeBraces
import com.zalrelio.util.DateUtil

object ProductReviewsMapper {
    /**
     * Wraps "title : value" in a one-element list, so joinToString prints each one in brackets.
     * For example, Size/M and Color/Red give "[Size : M] | [Color : Red]" before removeBraces.
     */
    private fun convertListToString(variants: Variants): List<String> {
        return listOf(variants.title + " : " + variants.value)
    }

    // Each variant is joined as a one-element list; the list brackets are stripped by removeBraces.
    private fun toProductReviewsItem(reviews: Reviews) = ProductReviewItem(
        date = DateUtil.germanDateToDisclaimerString(DateUtil.parseDate(reviews.date)),
        id = reviews.id,
        isVerified = reviews.isVerified,
        rating = reviews.rating,
        text = reviews.text.fromHtmlCompat(),
        title = reviews.title,
        variants = reviews.variants.map(::convertListToString).joinToString(" | ").removeBraces(),
        originalStorefront = reviews.originalStorefront,
    )

    fun toProductReviews(response: ProductReviewsResponse) = ProductReviewsModel(
        summary = response.summary.map { DomainReviewSummary(it.percentage, it.rating) },
        items = response.reviews.mapCatching(::toProductReviewsItem),
        total = response.total,
    )
}
