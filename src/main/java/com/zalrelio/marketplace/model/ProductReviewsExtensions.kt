/*
 * Turns a reviews response plus the reviews gathered so far into display rows: one header first,
 * then a Result per review, then a loading footer while more reviews remain. A null response still
 * yields a header, with reviewsAvailable false and no summary or selected total.
 */
package com.zalrelio.marketplace.model

import android.content.Context
import android.text.Html
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.dto.Reviews
import com.zalrelio.marketplace.network.dto.Variants
import com.zalrelio.marketplace.util.removeBraces
import com.zalrelio.util.DateUtil

const val PAGING_RELOAD_THRESHOLD = 10

/**
 * Always returns a one-element list, such as "Size: M" for a variant titled Size with value M.
 */
fun convertListToString(variants: Variants): List<String> {
    val vList = mutableListOf<String>()
    vList.add("${variants.title}: ${variants.value}")
    return vList
}

fun ProductReviewsResponse?.toProductReviews(
    context: Context,
    reviews: List<Reviews>,
    ratingValue: Float,
    totalReviews: Int,
    selectedRating: Int?,
) = buildList {
    add(
        toHeader(
            context = context,
            ratingValue = ratingValue,
            totalReviews = totalReviews,
            selectedRating = selectedRating
        )
    )
    addAll(reviews.mapIndexed { index, review -> review.toReviews(index, reviews.lastIndex) })
    // The footer needs a non-null response and a list more than the threshold short of the total;
    // with a total of 50, 39 reviews add it but 40 do not.
    if (this@toProductReviews?.let { reviews.size < it.total - PAGING_RELOAD_THRESHOLD } == true) {
        add(ProductReviews.FooterLoading)
    }
}.toList()

private fun ProductReviewsResponse?.toHeader(
    context: Context,
    ratingValue: Float,
    totalReviews: Int,
    selectedRating: Int?,
) = ProductReviews.Header(
    averageRating = ratingValue,
    ratingText = context.getString(R.string.mp_rating_text, ratingValue.toString()),
    totalReviews = context.getString(R.string.mp_total_reviews, totalReviews),
    reviewsAvailable = this != null,
    summary = this?.summary?.map {
        ReviewSummary(it.percentage, it.rating)
    },
    selectedRating = selectedRating,
    totalSelectedReviews = this?.total,
)

/**
 * The date is parsed and then reformatted by DateUtil; the string form of each variant's list is
 * joined with " | " before removeBraces is applied.
 */
private fun Reviews.toReviews(index: Int, lastIndexOfList: Int) = ProductReviews.Result(
    date = DateUtil.germanDateToDisclaimerString(DateUtil.parseDate(date)),
    id = id,
    isVerified = isVerified,
    rating = rating,
    text = Html.fromHtml(text),
    title = title,
    variants = variants.map { convertListToString(it) }.joinToString(" | ").removeBraces(),
    itemIndex = index,
    lastIndexOfList = lastIndexOfList
)
