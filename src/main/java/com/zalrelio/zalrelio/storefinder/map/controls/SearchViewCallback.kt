package com.zalrelio.zalrelio.storefinder.map.controls

/**
 * What the store search field (StoreSearchView) calls back on its screen: the query, the filter,
 * which overlay shows (result list or history) and the camera.
 */
interface SearchViewCallback {
    fun onTextChanged(newText: String?)
    fun clearFilter()
    fun manageSearchResultVisibility(showSearchResults: Boolean)
    fun manageStoreHistoryVisibility(isVisible: Boolean)
    fun moveCamera()
}
