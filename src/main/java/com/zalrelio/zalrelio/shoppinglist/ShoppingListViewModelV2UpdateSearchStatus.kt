/*
 * Publishes a search query to the view model, sending null instead of an empty query.
 */
package com.zalrelio.zalrelio.shoppinglist

class ShoppingListViewModelV2UpdateSearchStatus(
    private val viewModel: ShoppingListViewModelV2,
    private val query: String
) {
    suspend fun emitSearchStatus() = viewModel._searchQuery.emit(query.ifEmpty { null })
}
