/*
 * Shows one suggestion row: bind puts the Spannable title into the text view and makes a click
 * report that title to the listener.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.marketplace.databinding.ViewHolderSuggestionItemViewBinding

@StabilityInferred(parameters = 0)
class SuggestionItemViewHolder(
    private val binding: ViewHolderSuggestionItemViewBinding,
    private val listener: SearchSuggestionsAdapterListener
) : SearchSuggestionViewHolder<ViewHolderSuggestionItemViewBinding, SearchSuggestionListItem.SuggestionItem>(binding) {

    override fun bind(data: SearchSuggestionListItem.SuggestionItem) {
        binding.apply {
            root.setOnClickListener {
                // The click sends the title as a plain String, so spans are dropped; the lambda
                // captures this bind's data, so rebinding to another item replaces it.
                listener.onSuggestionClicked(data.title.toString())
            }

            // Assigning the Spannable keeps its spans in the displayed text.
            title.text = data.title
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: SearchSuggestionsAdapterListener): SuggestionItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderSuggestionItemViewBinding.inflate(inflater, parent, false)
            return SuggestionItemViewHolder(binding, listener)
        }
    }
}
