/*
 * Models each row of a product reviews list as one sealed hierarchy: a header with rating totals
 * and summary, individual review results, and a loading footer. Each subclass passes a fixed Types
 * value up to the base class, so callers can switch on the type instead of checking classes.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.domain

import android.text.Spanned

import androidx.annotation.Keep

sealed class ProductReviews(val type: Types) {

    data class Header(
            val averageRating: Float? = null,
            val ratingText: String? = null,
            val totalReviews: String? = null,
            val reviewsAvailable: Boolean = false,
            val summary: List<ReviewSummary>? = listOf(),
            val selectedRating: Int? = null,
            val totalSelectedReviews: Int? = 0
    ) : ProductReviews(Types.HEADER) {
        /**
         * Stays null when summary is null, so this is a Boolean? rather than false; an empty list
         * gives false.
         */
        val summaryVisibility = summary?.isNotEmpty()
    }
    data class Result(
            val date: String,
            val id: String,
            val isVerified: Boolean,
            val rating: Int,
            val text: Spanned?,
            val title: String,
            val variants: String,
            val itemIndex: Int,
            val lastIndexOfList: Int,
            val originalStorefront: String,
            val homeStoreCountryCode: String
    ) : ProductReviews(Types.RESULT) {
        val variantsVisibility = variants.isNotBlank()
        /**
         * Null, empty and whitespace-only text all count as hidden.
         */
        val textVisibility = !text.isNullOrBlank()
        val titleVisibility = title.isNotBlank()
        /**
         * True only for the row whose index equals lastIndexOfList, for example item 9 when
         * lastIndexOfList is 9.
         */
        val lastIndex = itemIndex == lastIndexOfList
        /**
         * True whenever the review's original storefront differs from the home store country code.
         */
        val storefrontVisibility = homeStoreCountryCode != originalStorefront
    }

    object FooterLoading : ProductReviews(Types.LOADING)

    /**
     * Keep stops code shrinking from removing or renaming these constants.
     */
    @Keep
    enum class Types {
        HEADER,
        RESULT,
        LOADING
    }
}
