/*
 * Holds the static trending-terms heading row. The whole heading comes from the layout, so bind
 * accepts any item and uses none of its data.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderTrendingTermTitleItemViewBinding

class TrendingTermTitleItemViewHolder(
    private val binding: ViewHolderTrendingTermTitleItemViewBinding
) : SearchSuggestionViewHolder<ViewHolderTrendingTermTitleItemViewBinding, SearchSuggestionListItem>(binding) {

    override fun bind(data: SearchSuggestionListItem) {
        // no-op
    }

    companion object {
        /**
         * The layout is inflated against the parent for layout params but is not attached, leaving
         * that to the RecyclerView.
         */
        fun from(parent: ViewGroup): TrendingTermTitleItemViewHolder {
            val binding = ViewHolderTrendingTermTitleItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TrendingTermTitleItemViewHolder(binding)
        }
    }
}
