/*
 * Immutable state for a category-list screen, which starts out loading, with the search bar shown
 * and no categories.
 */
package com.zalrelio.marketplace.category_tree.ui.viewmodel

import com.zalrelio.marketplace.category_tree.data.CategoryTreeMapper
import com.zalrelio.marketplace.category_tree.model.CategoryTree
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType

data class CategoryTreeState(
    val categories: List<CategoryTree> = emptyList(),
    val displaySearchBar: Boolean = true,
    val loading: Boolean = true,
    val title: String = "",
    val rootCategoryName: String? = null
) {
    /**
     * Recomputed on every read by mapping each held category through CategoryTreeMapper, and
     * nothing is cached.
     */
    val toType: List<CategoryTreeItemType> get() = categories.map { CategoryTreeMapper.toCategoryItem(it) }
}
