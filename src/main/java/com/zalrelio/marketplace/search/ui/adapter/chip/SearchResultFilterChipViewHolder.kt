/*
 * A search results row that holds a nested RecyclerView of filter chips. The constructor creates
 * the chip adapter, a divider and an insert observer once for each holder. bind only submits the
 * row's chip list, so ListAdapter diffs it against the previous one. The click interaction is
 * passed on to every chip holder.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderSearchResultFilterChipBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction
import com.zalrelio.marketplace.search.ui.adapter.SearchResultViewHolder
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

class SearchResultFilterChipViewHolder(
    private val binding: ViewHolderSearchResultFilterChipBinding,
    searchResultInteraction: SearchResultInteraction,
) : SearchResultViewHolder<ViewHolderSearchResultFilterChipBinding, SearchResultsListItem.FilterChip>(binding) {
    /**
     * Draws a horizontal divider between chips. The !! throws when the drawable resource cannot be
     * loaded.
     */
    private val itemDecoration = DividerItemDecoration(
        itemView.context,
        DividerItemDecoration.HORIZONTAL
    ).also {
        it.setDrawable(
            ResourcesCompat.getDrawable(itemView.resources, R.drawable.mp_filter_chip_divider, itemView.context.theme)!!
        )
    }
    /**
     * One adapter for each row holder, reused across binds so that new lists are diffed rather
     * than rebuilt.
     */
    private val adapter = FilterChipAdapter(searchResultInteraction)
    init {
        binding.filterChipRecyclerView.adapter = adapter
        binding.filterChipRecyclerView.addItemDecoration(itemDecoration)
        // Whenever chips are inserted, the nested list scrolls back to its start. Because type is
        // part of chip identity, a filter that becomes selected is re-inserted at the front, and
        // this scroll keeps it visible.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.filterChipRecyclerView.scrollToPosition(0)
            }
        })
    }

    override fun bind(data: SearchResultsListItem.FilterChip) {
        // submitList can finish its diff after bind returns, so the insert callback and the scroll
        // may run later.
        adapter.submitList(data.chips)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            searchResultInteraction: SearchResultInteraction
        ): SearchResultFilterChipViewHolder {
            return SearchResultFilterChipViewHolder(
                ViewHolderSearchResultFilterChipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), searchResultInteraction
            )
        }
    }
}
