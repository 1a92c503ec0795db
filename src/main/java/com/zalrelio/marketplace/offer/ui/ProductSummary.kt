/*
 * Groups a product's summary fields. Unlike OffersNavArgs, it keeps the Rating object whole and is
 * not Serializable.
 */
package com.zalrelio.marketplace.offer.ui

import com.zalrelio.marketplace.network.dto.Rating

data class ProductSummary(
    val id: String,
    val name: String,
    val rating: Rating,
    val categoryId: Int,
    val imageLink: String,
    val offerId: String?,
    val brand: String?,
    val categories: List<String>
)
