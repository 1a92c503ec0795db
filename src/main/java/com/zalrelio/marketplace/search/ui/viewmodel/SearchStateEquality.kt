/*
 * Treats two states as equal when term, offset, sort order, applied filters and zip code all
 * match, ignoring loading flag, total and temporary filters.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object SearchStateEquality : Function2<SearchResultsState, SearchResultsState, Boolean> {
    override fun invoke(old: SearchResultsState, new: SearchResultsState): Boolean =
        old.searchTerm == new.searchTerm
                && old.offset == new.offset
                && old.sortOrder == new.sortOrder
                && old.appliedFilters == new.appliedFilters
                && old.zipCode == new.zipCode
}
