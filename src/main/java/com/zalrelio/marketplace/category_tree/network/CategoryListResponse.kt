/*
 * Gson-mapped list response: the current category, a list of categories and a total, each
 * nullable.
 */
package com.zalrelio.marketplace.category_tree.network

import com.google.gson.annotations.SerializedName

data class CategoryListResponse(
    @SerializedName("current_category")
    val currentCategoryTree: CategoryTreeResponse?,
    val categories: List<CategoryTreeResponse>?,
    val total: Int?
)
