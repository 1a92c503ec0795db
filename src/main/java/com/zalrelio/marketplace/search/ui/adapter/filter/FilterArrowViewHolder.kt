/*
 * Renders a drill-in row with a filter's title and a summary of its chosen values, and a tap
 * anywhere on the row reports the filter's key to the parent listener.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderSearchFilterArrowBinding

class FilterArrowViewHolder(
    private val binding: ViewHolderSearchFilterArrowBinding,
    private val onFilterParentClickedListener: OnFilterParentClickedListener,
) : FilterViewHolderType<ViewHolderSearchFilterArrowBinding, FilterItem>(binding) {

    override fun bind(data: FilterItem): ViewHolderSearchFilterArrowBinding {
        // The click listener is replaced on every bind, so a recycled holder reports the key of
        // the item it now shows, not an earlier one.
        binding.root.setOnClickListener {
            onFilterParentClickedListener.onClick(data.key)
        }
        binding.filterText.text = data.name
        binding.selectedEntries.text = data.selectedEntriesText

        return binding
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onFilterParentClickedListener: OnFilterParentClickedListener,
        ): FilterArrowViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the view itself; the parent is
            // still passed so the layout params are resolved against it.
            val binding = ViewHolderSearchFilterArrowBinding.inflate(
                inflater,
                parent,
                false
            )

            return FilterArrowViewHolder(binding, onFilterParentClickedListener)
        }
    }
}
