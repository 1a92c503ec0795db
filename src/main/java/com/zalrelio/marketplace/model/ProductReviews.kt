/*
 * Models the rows of a product reviews list as one sealed type: a header with the rating summary,
 * one row per review, and a loading footer, each tagged with a Types value so a list adapter can
 * pick a layout per row.
 */
package com.zalrelio.marketplace.model

import android.text.Spanned
import androidx.annotation.Keep

sealed class ProductReviews(val type: Types) {
    @Keep
    enum class Types {
        HEADER,
        RESULT,
        LOADING
    }

    data class Header(
        val averageRating: Float? = null,
        val ratingText: String? = null,
        val totalReviews: String? = null,
        val reviewsAvailable: Boolean = false,
        val summary: List<ReviewSummary>? = emptyList(),
        val selectedRating: Int? = null,
        val totalSelectedReviews: Int? = 0,
    ) : ProductReviews(Types.HEADER) {
        /**
         * Null when summary is null, false when it is empty.
         */
        val summaryVisibility = summary?.isNotEmpty()
    }

    data class Result(
        val date: String,
        val id: String,
        val isVerified: Boolean,
        val rating: Int,
        val text: Spanned,
        val title: String,
        val variants: String,
        val itemIndex: Int,
        val lastIndexOfList: Int
    ) : ProductReviews(Types.RESULT) {
        val variantsVisibility = variants.isNotBlank()
        val textVisibility = text.isNotBlank()
        val titleVisibility = title.isNotBlank()
        /**
         * True only for the row whose itemIndex equals the index given as the end of the list.
         */
        val lastIndex = itemIndex == lastIndexOfList
    }

    object FooterLoading : ProductReviews(Types.LOADING)
}
