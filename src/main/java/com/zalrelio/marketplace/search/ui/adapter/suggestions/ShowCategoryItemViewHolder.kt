/*
 * Shows the ShowCategoryItem row: the adapter builds it for view type 0, and bind forwards a click
 * anywhere on the row to the listener's onShowCategoryClicked.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.marketplace.databinding.ViewHolderShowCategoryItemViewBinding

@StabilityInferred(parameters = 0)
class ShowCategoryItemViewHolder(
    private val binding: ViewHolderShowCategoryItemViewBinding,
    private val listener: SearchSuggestionsAdapterListener
) : SearchSuggestionViewHolder<ViewHolderShowCategoryItemViewBinding, SearchSuggestionListItem.ShowCategoryItem>(binding) {

    override fun bind(data: SearchSuggestionListItem.ShowCategoryItem) {
        binding.root.setOnClickListener {
            listener.onShowCategoryClicked()
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: SearchSuggestionsAdapterListener): ShowCategoryItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflates with the parent for layout params but without attaching, since RecyclerView
            // adds the view itself when it places the holder.
            val binding = ViewHolderShowCategoryItemViewBinding.inflate(inflater, parent, false)

            return ShowCategoryItemViewHolder(binding, listener)
        }
    }
}
