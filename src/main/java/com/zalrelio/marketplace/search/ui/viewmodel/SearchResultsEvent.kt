/*
 * Defines the closed set of inputs a search results screen can raise: a data class when the event
 * carries arguments, and a singleton object when it carries none. Because the class is sealed, a
 * when over these events can be exhaustive, so a new subtype must be handled there.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

sealed class SearchResultsEvent {

    /**
     * Holds a list of item positions, and the type allows it to be empty.
     */
    data class TrackVisibleItems(val index: List<Int>) : SearchResultsEvent()

    data class OnInit(val searchTerm: String) : SearchResultsEvent()

    data class OnFilterParentClicked(val filterKey: String) : SearchResultsEvent()

    data class OnFilterValueChanged(
        val filterKey: String,
        val valueKey: String,
        val isSelected: Boolean,
    ) : SearchResultsEvent()

    data class OnChipClicked(
        val filterName: String,
        val filterKey: String,
        val isSelected: Boolean,
        val isBooleanType: Boolean,
    ) : SearchResultsEvent()

    data class OnWishlistClicked(
        val isChecked: Boolean,
        val offerId: String,
        val location: String,
    ) : SearchResultsEvent()

    /**
     * offerId is nullable, so a click can carry a product with no offer.
     */
    data class OnItemClicked(val productId: String, val offerId: String?) : SearchResultsEvent()

    /**
     * An object has no fields, so every use is the same single instance.
     */
    object OnFetchNextPage : SearchResultsEvent()

    object OnCartClicked : SearchResultsEvent()

    data class OnRetryClicked(val searchTerm: String) : SearchResultsEvent()

    object OnClearClicked : SearchResultsEvent()

    object OnFilterClicked : SearchResultsEvent()

    object OnFilterClosed : SearchResultsEvent()

    object OnSortClicked : SearchResultsEvent()

    object OnFiltersApplied : SearchResultsEvent()

    data class OnSearchTermChanged(val searchTerm: String) : SearchResultsEvent()

    object OnBackClicked : SearchResultsEvent()

    /**
     * The sort order is a plain Int, and the type puts no range on it.
     */
    data class OnSortOrderChanged(val sortOrder: Int) : SearchResultsEvent()
}
