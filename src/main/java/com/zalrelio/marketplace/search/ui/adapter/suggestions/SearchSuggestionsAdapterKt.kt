/*
 * Diff rules for the suggestions adapter: items count as the same when their hash codes match, and
 * as unchanged when equals holds, which for data classes compares fields.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import androidx.recyclerview.widget.DiffUtil

internal val searchResultDiffCallback = object : DiffUtil.ItemCallback<SearchSuggestionListItem>() {
    override fun areItemsTheSame(oldItem: SearchSuggestionListItem, newItem: SearchSuggestionListItem): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(oldItem: SearchSuggestionListItem, newItem: SearchSuggestionListItem): Boolean {
        return oldItem == newItem
    }

}
