/*
 * Shows a list of FilterItem rows in a RecyclerView, picking one of four holder classes for each
 * row from the item's type. The type's enum ordinal serves as the view type: getItemViewType emits
 * it and onCreateViewHolder maps it back, so the two agree whatever order the enum constants are
 * in. Arrow rows get the parent listener, while checkbox, switch and radio rows get the value
 * listener. Lists passed to ListAdapter's submitList are diffed with FilterDiffCallback before
 * rows are rebound.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

class FilterAdapter(
    private val onFilterValueClickedListener: OnFilterValueClickedListener,
    private val onFilterParentClickedListener: OnFilterParentClickedListener,
) :
    ListAdapter<FilterItem, FilterViewHolderType<out ViewBinding, in FilterItem>>(FilterDiffCallback) {

    override fun onBindViewHolder(
        holder: FilterViewHolderType<out ViewBinding, in FilterItem>,
        position: Int,
    ) {
        // This runs each time a holder is reused, so every holder must reset all of its views and
        // listeners from the item it is given.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FilterViewHolderType<ViewBinding, FilterItem> {
        // The cast is unchecked; it holds because every branch builds a holder whose bind takes a
        // FilterItem.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            FilterItemTypes.ARROW.ordinal -> FilterArrowViewHolder.from(
                parent,
                onFilterParentClickedListener
            )
            FilterItemTypes.CHECKBOX.ordinal -> FilterCheckBoxViewHolder.from(
                parent,
                onFilterValueClickedListener
            )
            FilterItemTypes.SWITCH_BUTTON.ordinal -> FilterSwitchBoxHolder.from(
                parent,
                onFilterValueClickedListener
            )
            FilterItemTypes.RADIO_BUTTON.ordinal -> FilterRadioButtonViewHolder.from(
                parent,
                onFilterValueClickedListener
            )
            else -> throw IllegalArgumentException("Unrecognised view type")
        } as FilterViewHolderType<ViewBinding, FilterItem>
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }
}
