/*
 * Converts search Filter models into FilterItem rows for two levels of the filter UI:
 * toFilterItems builds one row per filter, and toFilterItems1 builds one row per value of the
 * filter with a given key. Rows from the first carry a summary of the selected values. Rows from
 * the second carry empty summary text and take their row type from the chosen filter's type.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterType

object FilterMapper {

    /**
     * Only MULTI_SELECTION maps to checkboxes; every other type, BOOLEAN included, gives radio
     * rows.
     */
    private fun toFilterItemType(
        type: FilterType
    ): FilterItemTypes {
        return when (type) {
            FilterType.MULTI_SELECTION -> FilterItemTypes.CHECKBOX
            else -> FilterItemTypes.RADIO_BUTTON
        }
    }

    /**
     * Boolean filters become switch rows keyed by their first value (falling back to the filter
     * key), with the filter key as parentKey, so a toggle reports (filterKey, valueKey, checked).
     * All other filters become arrow rows keyed by the filter, with an empty parentKey. isSelected
     * follows the first value and is false when there are no values.
     */
    fun toFilterItems(filters: List<Filter>): List<FilterItem> {
        return filters.map { filter ->
            val firstFilterValue = filter.values.firstOrNull()
            FilterItem(
                name = filter.title,
                selectedEntriesText = generateSelectedEntriesText(filter),
                isSelected = firstFilterValue?.isSelected ?: false,
                type = when (filter.type) {
                    FilterType.BOOLEAN -> FilterItemTypes.SWITCH_BUTTON
                    else -> FilterItemTypes.ARROW
                },
                key = when (filter.type) {
                    FilterType.BOOLEAN -> firstFilterValue?.key ?: filter.key
                    else -> filter.key
                },
                parentKey = when (filter.type) {
                    FilterType.BOOLEAN -> filter.key
                    else -> ""
                }
            )
        }
    }

    /**
     * Returns rows for the values of the first filter whose key matches, each with parentKey set
     * to that key; a null list, no match or null values all yield an empty list.
     */
    fun toFilterItems1(filters: List<Filter>?, key: String): List<FilterItem> {
        return filters?.firstOrNull {
            it.key == key
        }?.values?.map { filterValue ->
            FilterItem(
                name = filterValue.title,
                selectedEntriesText = "",
                isSelected = filterValue.isSelected,
                type = filters.firstOrNull { it.key == key }?.let {
                    toFilterItemType(
                        it.type
                    )
                } ?: FilterItemTypes.CHECKBOX,
                key = filterValue.key,
                parentKey = filters.firstOrNull {
                    it.key == key
                }?.key ?: ""
            )
        } ?: emptyList()
    }

    private fun generateSelectedEntriesText(filter: Filter): String {
        // Example: selected values titled Red and Blue give "Red, Blue", and no selected values
        // give an empty string.
        return filter.selectedValues.joinToString(", ") { it.title }
    }
}
