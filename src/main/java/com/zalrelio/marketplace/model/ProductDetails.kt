/*
 * Holds the mapped product fields next to the unchanged response. zipCode stays empty unless a
 * caller copies one in.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

data class ProductDetails(
    val productId: String,
    val productName: String,
    val brandName: String?,
    val categories: List<String>,
    val lastCategoryId: Int?,
    val offerId: String?,
    val raw: ProductWithOfferResponse,
    val zipCode: String = ""
)
