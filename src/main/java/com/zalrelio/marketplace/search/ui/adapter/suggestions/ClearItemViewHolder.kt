/*
 * Shows the row that clears search suggestions: the adapter builds it through from for view type 1
 * and calls bind, which wires a click anywhere on the row to the listener's onClearClicked.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.marketplace.databinding.ViewHolderClearItemViewBinding

@StabilityInferred(parameters = 0)
class ClearItemViewHolder(
    private val binding: ViewHolderClearItemViewBinding,
    private val listener: SearchSuggestionsAdapterListener
) : SearchSuggestionViewHolder<ViewHolderClearItemViewBinding, SearchSuggestionListItem.ClearItem>(binding) {

    override fun bind(data: SearchSuggestionListItem.ClearItem) {
        binding.apply {
            // ClearItem is a singleton with no fields, so bind only sets the click handler,
            // replacing any set on an earlier bind.
            root.setOnClickListener {
                listener.onClearClicked()
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: SearchSuggestionsAdapterListener): ClearItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderClearItemViewBinding.inflate(inflater, parent, false)

            return ClearItemViewHolder(binding, listener)
        }
    }
}
