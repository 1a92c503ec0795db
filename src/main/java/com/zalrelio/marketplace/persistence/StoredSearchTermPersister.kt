/*
 * Keeps a most-recent-first list of search terms in one stored entity and guards every read,
 * rewrite and delete with a single lock.
 */
package com.zalrelio.marketplace.persistence

import com.zalrelio.marketplace.persistence.dto.StoredSearchTermEntity.Companion.create

class StoredSearchTermPersister{

	/**
	 * A repeated term moves to the front; a new one keeps the first four and is prepended. For
	 * example, [a,b,c,d,e] plus x gives [x,a,b,c,d], and plus c gives [c,a,b,d,e].
	 */
	private fun prepareLastFiveSearches(lastSearch: String): List<String> {
		val currentSearches = getStoredSearchTerms().toMutableList()
		if (currentSearches.contains(lastSearch)) {
			currentSearches.remove(lastSearch)
		} else {
			currentSearches.take(4).let { currentSearches.clear() ; currentSearches.addAll(it) }
		}
		return currentSearches.apply { add(0,lastSearch) }
	}

	private val LOCK: Any = Any()

	fun clearSearchTerms() {
		synchronized(LOCK) { create(STORED_PREF_SEARCH_TERMS).delete() }
	}

	fun getStoredSearchTerms(): List<String> =
		synchronized(LOCK) { create(STORED_PREF_SEARCH_TERMS).searchTerms.orEmpty() }

	fun persist(lastSearch: String) {

		if (lastSearch.isBlank())
			return

		// The nested getStoredSearchTerms call locks LOCK again, which works because Kotlin
		// synchronized locks are reentrant.
		synchronized(LOCK) {

			create(STORED_PREF_SEARCH_TERMS)
				.builder()
				.setSearchTerms(prepareLastFiveSearches(lastSearch))
				.exit()
				.save()
		}
	}


	private companion object {
		const val STORED_PREF_SEARCH_TERMS = "mp_search_terms"
	}
}
