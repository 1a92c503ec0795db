/*
 * Treats two states as equal exactly when their temporaryAppliedFilters are equal, ignoring every
 * other field.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object TemporaryFiltersEquality : Function2<SearchResultsState, SearchResultsState, Boolean> {
    override fun invoke(old: SearchResultsState, new: SearchResultsState): Boolean =
        old.temporaryAppliedFilters == new.temporaryAppliedFilters
}
