/*
 * Turns a diffed list of suggestion items into rows: getItemViewType reads each item's type,
 * onCreateViewHolder maps that type to a matching holder, and onBindViewHolder hands the item to
 * it. Item type and holder class must agree, or bind fails at runtime with a cast error.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

@StabilityInferred(parameters = 0)
class SearchSuggestionsAdapter(
    private val listener: SearchSuggestionsAdapterListener
) : ListAdapter<SearchSuggestionListItem, SearchSuggestionViewHolder<out ViewBinding, in SearchSuggestionListItem>>(searchResultDiffCallback) {

    override fun onBindViewHolder(
        holderResult: SearchSuggestionViewHolder<out ViewBinding, in SearchSuggestionListItem>,
        position: Int
    ) {
        getItem(position)?.let { item ->
            holderResult.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchSuggestionViewHolder<ViewBinding, SearchSuggestionListItem> {
        val viewHolder = when (viewType) {
            SearchSuggestionListItem.ShowCategoryItem.type -> ShowCategoryItemViewHolder.from(parent, listener)
            SearchSuggestionListItem.ClearItem.type -> ClearItemViewHolder.from(parent, listener)
            // Types 2 and 4 are data classes with no shared instance to read from, so their
            // numbers are written out and must stay in step with SearchSuggestionListItem.
            2 -> SuggestionItemViewHolder.from(parent, listener)
            SearchSuggestionListItem.TrendingTermTitleItem.type -> TrendingTermTitleItemViewHolder.from(parent)
            4 -> TrendingTermItemViewHolder.from(parent, listener)
            else -> {
                throw IllegalArgumentException("Unrecognised view type")
            }
        }
        // The cast lets each concrete holder fit the adapter's general holder type.
        @Suppress("UNCHECKED_CAST")
        return viewHolder as SearchSuggestionViewHolder<ViewBinding, SearchSuggestionListItem>
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }
}
