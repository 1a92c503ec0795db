/*
 * Holds a category's id, title, name and root name, serialized for navigation.
 */
package com.zalrelio.marketplace.category_tree.ui

import java.io.Serializable

data class CategoryTreeNavArgs(
    val categoryId: String,
    val categoryTitle: String,
    val categoryName: String,
    val rootCategoryName: String
) : Serializable
