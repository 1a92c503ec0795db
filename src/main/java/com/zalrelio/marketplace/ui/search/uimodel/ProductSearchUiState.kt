/*
 * Models the states of a product search screen: loading, results, no results, or an error. The
 * error's title, message and button default to the marketplace error dialog strings.
 */
package com.zalrelio.marketplace.ui.search.uimodel

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

sealed class ProductSearchUiState {
    object Loading : ProductSearchUiState()

    data class Success(
        val searchResultsListItems: List<SearchResultsListItem>
    ) : ProductSearchUiState()

    data class Empty(
        val searchResultsListItems: List<SearchResultsListItem> = emptyList()
    ) : ProductSearchUiState()

    /**
     * Each field holds a string resource id, not text.
     */
    data class Error(
        val title: Int = R.string.mp_error_dialog_title,
        val message: Int = R.string.mp_error_dialog_message,
        val button: Int = R.string.mp_error_dialog_button,
    ) : ProductSearchUiState()
}
