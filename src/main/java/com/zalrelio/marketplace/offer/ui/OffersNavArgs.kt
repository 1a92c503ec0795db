/*
 * Carries a product's identity, rating figures and categories as one navigation argument.
 * Serializable lets the whole object go into an argument bundle.
 */
package com.zalrelio.marketplace.offer.ui

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class OffersNavArgs(
    val id: String,
    val name: String,
    val rating: Float,
    val numRatings: Int,
    val imageLink: String,
    val categoryId: Int,
    val offerId: String?,
    val brand: String?,
    val categories: List<String>
) : Serializable
