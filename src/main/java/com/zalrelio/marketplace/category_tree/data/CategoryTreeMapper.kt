/*
 * Converts category data in two steps: a nullable network response becomes a list of CategoryTree
 * models, and each model then becomes a display item type chosen by its level.
 */
package com.zalrelio.marketplace.category_tree.data

import com.zalrelio.marketplace.category_tree.model.CategoryTree
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType
import com.zalrelio.marketplace.category_tree.network.CategoryListResponse

object CategoryTreeMapper {
    fun toCategoryItem(categoryTree: CategoryTree): CategoryTreeItemType {
        // Only level 1 maps to the top-level item with an image; any other level, including the
        // default 0 for a missing level, maps to a sub-item without an image.
        return if (categoryTree.level == 1) {
            CategoryTreeItemType.CategoryTreeItem(
                categoryTree.id,
                categoryTree.image,
                categoryTree.title,
                categoryTree.hasChildren
            )
        } else {
            CategoryTreeItemType.SubCategoryTreeItem(
                categoryTree.id,
                categoryTree.title,
                categoryTree.hasChildren
            )
        }
    }

    fun toCategoryTree(categoryListResponse: CategoryListResponse?): List<CategoryTree> {
        // A null response or a null category list both give an empty list.
        return categoryListResponse?.categories?.map { it.convert() } ?: emptyList()
    }
}
