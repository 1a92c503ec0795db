/*
 * Immutable screen state; only isAddButtonVisible has a default, false, so every other field must
 * be passed.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

data class SearchResultsWebviewState(
    val isInitialized: Boolean,
    val isLoading: Boolean,
    val searchTerm: String?,
    val url: String?,
    val isAddButtonVisible: Boolean = false,
    val debuggingEnabled: Boolean
)
