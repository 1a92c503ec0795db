/*
 * View holder for chips whose filter has no selected values, built from its own layout. from
 * inflates the binding, and bind fills it through bindChipData. A click reports the selected flag
 * as false.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderFilterChipBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction

class FilterChipViewHolder(
    private val binding: ViewHolderFilterChipBinding,
    private val searchResultInteraction: SearchResultInteraction
) : FilterChipViewHolderType<ViewHolderFilterChipBinding, FilterChipItem>(binding) {
    /**
     * Returns the binding, as the base class signature requires.
     */
    override fun bind(data: FilterChipItem) =
        binding.apply {
            // bind data
            bindChipData(root, name, data, searchResultInteraction)
        }

    companion object {
        fun from(
            parent: ViewGroup,
            searchResultInteraction: SearchResultInteraction
        ) = FilterChipViewHolder(
            ViewHolderFilterChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), searchResultInteraction
        )
    }
}
