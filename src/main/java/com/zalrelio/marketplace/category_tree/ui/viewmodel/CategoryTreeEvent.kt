/*
 * Inputs to the category tree screen: an Init whose four fields default to null, a category click
 * by id, and a search tap.
 */
package com.zalrelio.marketplace.category_tree.ui.viewmodel

sealed class CategoryTreeEvent {
    data class Init(
        val id: String? = null,
        val title: String? = null,
        val name: String? = null,
        val rootCategoryName: String? = null
    ) : CategoryTreeEvent()

    data class OnCategoryClicked(val categoryId: String) : CategoryTreeEvent()
    object OnSearchClicked : CategoryTreeEvent()
}
