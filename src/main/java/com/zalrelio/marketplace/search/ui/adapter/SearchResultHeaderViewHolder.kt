/*
 * Renders the header row of the search results: bind hands the Header item to the data-bound
 * layout, then fills the alternative-term text by formatting a string resource with the searched
 * and alternate terms. Holders are built through the companion factory from.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchHeaderBinding

class SearchResultHeaderViewHolder(private val binding: ViewHolderProductSearchHeaderBinding
) : SearchResultViewHolder<ViewHolderProductSearchHeaderBinding, SearchResultsListItem.Header>(binding) {

    override fun bind(data: SearchResultsListItem.Header) {
        binding.header = data
        binding.searchResultAlternativeTerm.text =
            binding.root.resources.getString(
                R.string.mp_search_alternative_result,
                data.searchTerm,
                data.alternateSearchTerm
            )
    }

    companion object {
        fun from(parent: ViewGroup): SearchResultHeaderViewHolder {
            // Inflates against parent so its layout params apply, without attaching the view to
            // it.
            return SearchResultHeaderViewHolder(
                ViewHolderProductSearchHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
