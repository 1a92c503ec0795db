/*
 * View holder for chips whose filter has selected values, built from its own layout. from inflates
 * the binding, and bind sets the label and click handler through bindChipData. The click reports
 * the selected flag as true, because the item's type is SELECTED.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderFilterChipSelectedBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction

class FilterChipSelectedViewHolder(
    private val binding: ViewHolderFilterChipSelectedBinding,
    private val searchResultInteraction: SearchResultInteraction
) : FilterChipViewHolderType<ViewHolderFilterChipSelectedBinding, FilterChipItem>(binding) {
    /**
     * Returns the binding, matching the abstract bind in the base class.
     */
    override fun bind(data: FilterChipItem) = binding.apply {
        // bind data
        bindChipData(root, name, data, searchResultInteraction)
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView adds the item view
         * to the parent itself.
         */
        fun from(
            parent: ViewGroup,
            searchResultInteraction: SearchResultInteraction,
        ) = FilterChipSelectedViewHolder(
            ViewHolderFilterChipSelectedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), searchResultInteraction
        )
    }
}
