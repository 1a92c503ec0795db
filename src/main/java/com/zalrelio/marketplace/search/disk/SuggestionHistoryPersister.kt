/*
 * Keeps the most recent search terms, newest first and capped at five, under the store key
 * mp_search_terms. Every read, write and clear holds one lock, so a persist's read-modify-write
 * cannot interleave with another.
 */
package com.zalrelio.marketplace.search.disk

import com.zalrelio.marketplace.persistence.dto.StoredSearchTermEntity

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class SuggestionHistoryPersister {

    private val LOCK = Any()

    /**
     * Runs inside persist's lock and re-enters it through getStoredSearchTerms, which JVM monitors
     * allow. Given [a,b,c,d,e], adding c gives [c,a,b,d,e] and adding f gives [f,a,b,c,d].
     */
    private fun prepareLastFiveSearches(searchTerm: String): MutableList<String> {
        var storedSearchTerms = getStoredSearchTerms().toMutableList()
        if (storedSearchTerms.contains(searchTerm)) {
            storedSearchTerms.remove(searchTerm)
        } else {
            storedSearchTerms = storedSearchTerms.take(4).toMutableList()
        }
        storedSearchTerms.add(0, searchTerm)

        return storedSearchTerms
    }

    fun clearSearchTerms() {
        synchronized(LOCK) {
            StoredSearchTermEntity.create("mp_search_terms").delete()
        }
    }

    fun getStoredSearchTerms(): List<String> {
        synchronized(LOCK) {
            return StoredSearchTermEntity.create("mp_search_terms").searchTerms ?: emptyList()
        }
    }

    fun persist(searchTerm: String) {
        // Blank terms are dropped before locking.
        if (searchTerm.isBlank()) {
            return
        }
        synchronized(LOCK) {
            StoredSearchTermEntity.create("mp_search_terms")
                .builder()
                .setSearchTerms(prepareLastFiveSearches(searchTerm))
                .exit()
                .save()
        }
    }
}
