/*
 * View holder for the trailing chip, built from its own layout. from inflates the binding against
 * the parent without attaching it. bind fills the label and the click handler through the shared
 * bindChipData.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderFilterChipLastBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction

class FilterChipLastViewHolder(
    private val binding: ViewHolderFilterChipLastBinding,
    private val searchResultInteraction: SearchResultInteraction
) : FilterChipViewHolderType<ViewHolderFilterChipLastBinding, FilterChipItem>(binding) {

    /**
     * Returns the binding, as the base bind signature requires. The listener set here reports this
     * chip's key, which is LAST_ITEM_KEY when the item comes from FilterChipMapper.
     */
    override fun bind(data: FilterChipItem) = binding.apply {
        // bind data
        bindChipData(root, name, data, searchResultInteraction)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            searchResultInteraction: SearchResultInteraction
        ) = FilterChipLastViewHolder(
            ViewHolderFilterChipLastBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), searchResultInteraction
        )
    }
}
