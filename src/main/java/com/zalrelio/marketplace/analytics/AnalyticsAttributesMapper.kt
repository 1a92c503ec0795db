/*
 * Turns search sort and filter state into flat strings for analytics. A sort index is looked up in
 * the sort_by string array. A filter list is joined as title=value,value pairs separated by &, and
 * only selected values are listed.
 */
package com.zalrelio.marketplace.analytics

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterValue

class AnalyticsAttributesMapper(private val resources: Resources) {

    private fun filterValueToAnalyticAttributes(filterValues: List<FilterValue>): String {
        val analyticsAttr = StringBuilder()
        filterValues.filter { it.isSelected }.forEach { filterValue ->
            analyticsAttr.append(filterValue.title)
                .append(FILTER_VALUE_SEPARATOR)
        }
        // Drops the trailing comma; with no selected values the builder is empty and an empty
        // string comes back.
        return analyticsAttr.dropLast(1).toString()
    }

    fun toAnalyticAttributes(sortOrder: Int): String {
        val sortByArray = resources.getStringArray(R.array.sort_by)
        // An index past the end of the array yields an empty string instead of throwing.
        if (sortOrder >= sortByArray.size) {
            return ""
        }
        return sortByArray[sortOrder]
    }

    fun toAnalyticAttributes(filters: List<Filter>): String {
        val analyticsAttr = StringBuilder()
        filters.forEach { filter ->
            analyticsAttr.append(filter.title)
                .append(FILTER_TITLE_SEPARATOR)
                .append(filterValueToAnalyticAttributes(filter.values))
                .append(FILTER_KEY_SEPARATOR)
        }
        // Strips the final &. For example, Color with Red and Blue selected plus Size with none
        // builds Color=Red,Blue&Size=& and returns Color=Red,Blue&Size=.
        return analyticsAttr.dropLast(1).toString()
    }

    companion object {
        private const val FILTER_TITLE_SEPARATOR = "="
        private const val FILTER_VALUE_SEPARATOR = ","
        private const val FILTER_KEY_SEPARATOR = "&"
    }
}
