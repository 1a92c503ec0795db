package com.zalrelio.marketplace.common.product

import com.zalrelio.marketplace.network.dto.Category

/**
 * Maps the list of [Category] objects to readable string representation.
 */
object CategoryMapper {

    /**
     * Returns the list of category names, sorted by their level in the breadcrumb hierarchy.
     */
    fun getCategoryNamesSortedByLevel(categories: List<Category>): List<String> = categories
        .sortedBy { category -> category.level }
        .map { category -> category.title }

    /**
     * Returns the ID of the last subcategory from the specified category.
     * The last one defines the product category.
     */
    fun getLastCategoryId(categories: List<Category>?) = categories
        ?.sortedBy { category -> category.level }
        ?.lastOrNull()
        ?.id
        ?.toIntOrNull()
}
