/*
 * Builds the chip list from search filters. It makes one chip per filter and moves chips with
 * selected values to the front. It then appends a final LAST chip that has a localised label and
 * the fixed LAST_ITEM_KEY.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterType
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.LAST
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.NORMAL
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.SELECTED

class FilterChipMapper(
    private val resources: Resources
) {

    /**
     * A filter with at least one selected value shows as a selected chip, and any other filter
     * shows as a normal chip.
     */
    private fun toType(filter: Filter) =
        if (filter.selectedValues.isNotEmpty()) SELECTED else NORMAL

    /**
     * An empty filter list still yields one item, the LAST chip on its own.
     */
    fun toFilterChipItems(filters: List<Filter>): List<FilterChipItem> =
        filters.map {
            FilterChipItem(
                name = it.title,
                key = it.key,
                type = toType(it),
                isBooleanType = it.type == FilterType.BOOLEAN
            )
        }.let { filterChipItems ->
            // selected chips first
            filterChipItems.sortedByDescending { it.type == SELECTED }
        }.let { filterChipItems ->
            filterChipItems +
                FilterChipItem(
                    name = resources.getString(R.string.mp_search_filter_all),
                    key = LAST_ITEM_KEY,
                    type = LAST
                    , isBooleanType = false
                )
        }

    companion object {
        /**
         * The key placed on the appended chip, which onChipClicked receives when that chip is
         * tapped.
         */
        const val LAST_ITEM_KEY = "LAST_ITEM_KEY"
    }
}
