/*
 * Navigation outcomes the category tree screen can emit: open search, open another tree level
 * described by four strings, or show results for a search term.
 */
package com.zalrelio.marketplace.category_tree.ui.viewmodel

sealed class CategoryTreeEffect {
    object RedirectToSearch : CategoryTreeEffect()
    data class RedirectToCategoryTree(
        val categoryId: String,
        val categoryTitle: String,
        val categoryName: String,
        val rootCategoryName: String
    ) : CategoryTreeEffect()

    data class RedirectToSearchResult(val searchTerm: String) : CategoryTreeEffect()
}
