/*
 * Shows filter chips in a list and picks a view holder for each item from its ChipsTypes value.
 * getItemViewType returns the item's type ordinal. onCreateViewHolder maps that ordinal back to
 * the matching holder's factory, and onBindViewHolder passes the item to that holder's bind. Each
 * submitted list is diffed against the previous one with FilterChipDiffCallback.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.LAST
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.NORMAL
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.SELECTED

class FilterChipAdapter(
    private val searchResultInteraction: SearchResultInteraction
) : ListAdapter<FilterChipItem, FilterChipViewHolderType<out ViewBinding, in FilterChipItem>>(
    FilterChipDiffCallback
){

    override fun onBindViewHolder(
        holder: FilterChipViewHolderType<out ViewBinding, in FilterChipItem>,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Both this method and getItemViewType read the same enum ordinals, so reordering ChipsTypes
     * keeps them in step. The exception is thrown for any id outside the three ordinals, which
     * getItemViewType never produces.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterChipViewHolderType<out ViewBinding, in FilterChipItem> =
        when (viewType) {
            SELECTED.ordinal -> FilterChipSelectedViewHolder.from(parent, searchResultInteraction)
            NORMAL.ordinal -> FilterChipViewHolder.from(parent, searchResultInteraction)
            LAST.ordinal -> FilterChipLastViewHolder.from(parent, searchResultInteraction)
            else -> throw IllegalArgumentException("Unrecognised view type")
        }

    /**
     * For example, an item of type LAST yields 2, which routes to FilterChipLastViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.ordinal
}
