/*
 * Tells ListAdapter which rows match between the old and new lists and whether their content
 * changed.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import androidx.recyclerview.widget.DiffUtil

internal object FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        // Identity includes isSelected and the summary text, so a change in selection is treated
        // as a removed and inserted row rather than an updated one.
        return oldItem.name == newItem.name &&
                oldItem.type == newItem.type &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.selectedEntriesText == newItem.selectedEntriesText
    }

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem == newItem
    }
}
