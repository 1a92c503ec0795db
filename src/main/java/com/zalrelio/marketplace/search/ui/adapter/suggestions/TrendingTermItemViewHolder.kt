/*
 * Lays out all trending terms as chips that wrap across rows, using a ConstraintLayout Flow
 * helper. Each bind clears the root and builds a new Flow and new chips, so a recycled holder
 * never keeps chips from an earlier item. A click on a chip passes that chip's term to the adapter
 * listener.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderTrendingTermItemViewBinding

class TrendingTermItemViewHolder(
    private val binding: ViewHolderTrendingTermItemViewBinding,
    private val listener: SearchSuggestionsAdapterListener
) : SearchSuggestionViewHolder<ViewHolderTrendingTermItemViewBinding, SearchSuggestionListItem.TrendingTermItem>(binding) {

    private val context = binding.root.context

    private val horizontalGap =
        context.resources.getDimensionPixelSize(R.dimen.margin_sixteen)
    private val verticalGap =
        context.resources.getDimensionPixelSize(R.dimen.space_xs)

    override fun bind(data: SearchSuggestionListItem.TrendingTermItem) {
        binding.root.removeAllViews()
        val flow = Flow(context).apply {
            // WRAP_CHAIN starts a new row when the chips no longer fit. A packed chain with zero
            // bias keeps each row pushed to the start edge.
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalBias(0f)
            setVerticalGap(verticalGap)
            setHorizontalGap(horizontalGap)
        }
        binding.root.addView(flow)
        // Each chip gets a generated id because Flow finds the views it arranges only by id.
        val views = data.terms.map { term ->
            TrendingTermChipCompoundView(context).also {
                it.id = View.generateViewId()
                it.setData(term, onClicked = {
                    listener.onTrendingTermClicked(term)
                })
            }
        }
        views.forEach { view ->
            binding.root.addView(view)
        }
        // This is set after the chips are added to the root, so every referenced id belongs to a
        // sibling that Flow can position.
        flow.referencedIds = views.map(TrendingTermChipCompoundView::getId).toIntArray()
    }

    companion object {
        /**
         * The binding is inflated with attachToParent false because the RecyclerView attaches
         * holder views itself.
         */
        fun from(parent: ViewGroup, listener: SearchSuggestionsAdapterListener): TrendingTermItemViewHolder {
            val binding = ViewHolderTrendingTermItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TrendingTermItemViewHolder(binding, listener)
        }
    }
}
