/*
 * Wraps a StoredSearchTermPersister so screen code can add, clear and read stored search terms
 * through a ViewModel. Each call passes straight to the persister, and the view model keeps no
 * state of its own.
 */
package com.zalrelio.marketplace.ui.search.uimodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalrelio.marketplace.persistence.StoredSearchTermPersister

class MarketplaceSearchSuggestionsViewModel(
    private val storedSearchTermPersister: StoredSearchTermPersister,
) : ViewModel() {

    /**
     * Builds this view model with a new StoredSearchTermPersister whatever modelClass is asked
     * for.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MarketplaceSearchSuggestionsViewModel(
                storedSearchTermPersister = StoredSearchTermPersister(),
            ) as T
        }
    }

    fun addSearchTerm(suggestion: String) {
        storedSearchTermPersister.persist(suggestion)
    }

    fun clearStoredSearchTerms() {
        storedSearchTermPersister.clearSearchTerms()
    }

    fun getStoredSearchTerms() = storedSearchTermPersister.getStoredSearchTerms()
}
