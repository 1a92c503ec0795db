/*
 * Base holder for every suggestion row: the binding's root becomes the item view and U fixes which
 * item type bind accepts.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@StabilityInferred(parameters = 4)
abstract class SearchSuggestionViewHolder<T : ViewBinding, U : SearchSuggestionListItem>(
    binding: T
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: U)
}
