/*
 * Shows one sub category row with its title and an arrow that appears only when the item has
 * children. Tapping the row passes the item to the click callback. create inflates the layout
 * without attaching it, leaving that to RecyclerView.
 */
package com.zalrelio.marketplace.category_tree.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType
import com.zalrelio.marketplace.databinding.ViewHolderSubCategoryTreeBinding

class SubCategoryTreeViewHolder(
    private val binding: ViewHolderSubCategoryTreeBinding,
    private val onCategoryClicked: (CategoryTreeItemType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(categoryTreeItemType: CategoryTreeItemType) {
        // Any other subtype returns early, so a recycled row keeps its previous title, arrow and
        // click listener.
        val categoryTree = categoryTreeItemType as? CategoryTreeItemType.SubCategoryTreeItem ?: return

        binding.categoryName.text = categoryTree.title
        binding.arrow.visibility = if (categoryTree.hasChildren) View.VISIBLE else View.GONE

        binding.root.setOnClickListener { onCategoryClicked(categoryTree) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onCategoryClicked: (CategoryTreeItemType) -> Unit
        ): SubCategoryTreeViewHolder {
            val binding = ViewHolderSubCategoryTreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubCategoryTreeViewHolder(binding, onCategoryClicked)
        }
    }
}
