/*
 * Holds shared values for the suggestions adapter: a cap of 10 visible rows, the type string that
 * marks the clear row, and a diff callback.
 */
package com.zalrelio.marketplace.ui.search.adapter

import androidx.recyclerview.widget.DiffUtil

import com.zalrelio.marketplace.network.dto.Suggestion

const val MAX_VISIBLE_SEARCH_RESULT_ITEMS = 10

/**
 * Compared with Suggestion.type to choose the clear action over a suggestion click.
 */
const val CLEAR_TYPE = "clear_type"

internal val searchResultDiffCallback = object : DiffUtil.ItemCallback<Suggestion>() {

    override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean = oldItem.hashCode() == newItem.hashCode()

    override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean =
        oldItem == newItem
}
