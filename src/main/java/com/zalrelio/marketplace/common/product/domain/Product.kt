/*
 * Domain product built by ProductResponseMapper. It reuses the DTO types for images, brand and
 * rating, but its lists are non-null and energy data arrives merged into energyLabels.
 */
package com.zalrelio.marketplace.common.product.domain

import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.network.dto.BrandResponse
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Rating

/**
 * An empty list means none were given. Brand, rating, packaging and productDataSheet stay null
 * when absent.
 */
data class Product(
    val id: String,
    val name: String,
    val images: ImageList,
    val adultImageContent: Boolean,
    val productDataSheet: ImageList?,
    val energyLabels: List<EnergyLabel>,
    val brand: BrandResponse?,
    val categories: List<Category>,
    val rating: Rating?,
    val variants: List<ProductVariantGroup>,
    val packaging: String?
)
