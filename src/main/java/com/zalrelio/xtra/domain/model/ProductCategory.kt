/*
 * Describes a product category: its products, a start and end date kept as text, and a sort order.
 * The getters derive display values from these fields.
 */
package com.zalrelio.xtra.domain.model

data class ProductCategory(
    val categoryId: String,
    val categoryName: String,
    val products: List<XtraProduct>,
    val startDate: String,
    val endDate: String,
    val moreCount: Int = 0,
    val order: Int = 0,
) {
    /**
     * Joins the two dates as given, so "1.5" and "7.5" become "1.5 - 7.5".
     */
    val dateRange: String
        get() = "$startDate - $endDate"

    /**
     * Zero and negative counts both give false.
     */
    val hasMoreProducts: Boolean
        get() = moreCount > 0

    val hasProducts: Boolean
        get() = products.isNotEmpty()
}
