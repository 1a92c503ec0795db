/*
 * Displays CategoryTreeItemType entries in a RecyclerView using two row layouts chosen by each
 * item's type value. The click callback given to the constructor is passed to every holder when it
 * is created. The comparator lets ListAdapter work out list changes first by id and then by full
 * equality.
 */
package com.zalrelio.marketplace.category_tree.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.category_tree.model.CategoryTreeItemType

internal class CategoryTreeAdapter(
    comparator: CategoryTreeComparator,
    private val onCategoryClicked: (CategoryTreeItemType) -> Unit
) : ListAdapter<CategoryTreeItemType, RecyclerView.ViewHolder>(comparator) {

    override fun getItemViewType(position: Int): Int {
        // The item's own type value becomes the view type, so onCreateViewHolder and
        // onBindViewHolder must both treat 0 apart from every other value, or the casts when
        // binding fail.
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View type 0 is a top-level category, anything else a sub category
        if (holder.itemViewType == 0) {
            (holder as CategoryTreeViewHolder).bind(getItem(position))
        } else {
            (holder as SubCategoryTreeViewHolder).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CategoryTreeViewHolder.create(parent, onCategoryClicked)
        } else {
            SubCategoryTreeViewHolder.create(parent, onCategoryClicked)
        }
    }

    object CategoryTreeComparator : DiffUtil.ItemCallback<CategoryTreeItemType>() {
        override fun areItemsTheSame(oldItem: CategoryTreeItemType, newItem: CategoryTreeItemType): Boolean {
            // A matching id marks the same row, so an edited item is rebound in place rather than
            // removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryTreeItemType, newItem: CategoryTreeItemType): Boolean {
            return oldItem == newItem
        }
    }
}
