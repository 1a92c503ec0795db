package com.zalrelio.marketplace.category_tree.model

/**
 * Sealed display type for category rows, in two kinds: a top-level item that carries an image and
 * a sub-item that does not. Each subclass passes its own fixed integer type to the base class.
 */
sealed class CategoryTreeItemType(
    open val id: String,
    open val title: String,
    val type: Int
) {

    data class CategoryTreeItem(
        override val id: String,
        val image: String,
        override val title: String,
        val hasChildren: Boolean
    ) : CategoryTreeItemType(id, title, CATEGORY_TREE_TYPE)

    data class SubCategoryTreeItem(
        override val id: String,
        override val title: String,
        val hasChildren: Boolean
    ) : CategoryTreeItemType(id, title, SUB_CATEGORY_TREE_TYPE)

    companion object {
        /**
         * CategoryTreeItem uses 0 and SubCategoryTreeItem uses 1, so the two values must stay
         * distinct.
         */
        const val CATEGORY_TREE_TYPE = 0
        const val SUB_CATEGORY_TREE_TYPE = 1
    }
}
