/*
 * Holds one review ready for display, with the date already formatted as a string and the text
 * parsed into styled Spanned.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.network

import android.text.Spanned

data class ProductReviewItem(
    val date: String,
    val id: String,
    val isVerified: Boolean,
    val rating: Int,
    val text: Spanned?,
    val title: String,
    val variants: String,
    val originalStorefront: String,
)
