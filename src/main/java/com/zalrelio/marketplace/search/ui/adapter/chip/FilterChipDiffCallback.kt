/*
 * Diff rules for chip lists: two chips are the same item when name and type match, and unchanged
 * only when all fields are equal.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import androidx.recyclerview.widget.DiffUtil

internal object FilterChipDiffCallback : DiffUtil.ItemCallback<FilterChipItem>() {

    /**
     * Type is part of the identity, so a chip going from NORMAL to SELECTED counts as one removal
     * plus one insertion, not a change.
     */
    override fun areItemsTheSame(oldItem: FilterChipItem, newItem: FilterChipItem) =
        oldItem.name == newItem.name && oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: FilterChipItem, newItem: FilterChipItem) =
        oldItem == newItem
}
