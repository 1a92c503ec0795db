/*
 * Shows one top-level category row. bind puts the title in the name view, loads the image into the
 * image view with Glide, and makes a tap on the whole row call the click callback with that item.
 * create inflates the layout without attaching it, leaving that to RecyclerView.
 */
package com.zalrelio.marketplace.category_tree.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType
import com.zalrelio.marketplace.databinding.ViewHolderCategoryTreeBinding

internal class CategoryTreeViewHolder(
    private val binding: ViewHolderCategoryTreeBinding,
    private val onCategoryClicked: (CategoryTreeItemType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(categoryTreeItem: CategoryTreeItemType) {
        // Items of any other subtype return early, so a recycled row keeps whatever an earlier
        // bind set.
        val categoryTree = categoryTreeItem as? CategoryTreeItemType.CategoryTreeItem ?: return

        binding.categoryName.text = categoryTree.title
        Glide.with(binding.root.context)
            .load(categoryTree.image)
            .into(binding.categoryImage)

        binding.root.setOnClickListener { onCategoryClicked(categoryTree) }
    }

    companion object {
        fun create(parent: ViewGroup, onCategoryClicked: (CategoryTreeItemType) -> Unit): CategoryTreeViewHolder {
            val binding = ViewHolderCategoryTreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryTreeViewHolder(binding, onCategoryClicked)
        }
    }
}
