/*
 * Declares a nullable list of search terms and toMap(), with the search_terms map key in the
 * companion.
 */
package com.zalrelio.marketplace.model

import androidx.annotation.Keep
import f.a.c.a

@Keep
interface IStoredSearchTerm : a {

	companion object {

		@JvmField
		val SEARCH_TERMS: String = "search_terms"
	}

	var searchTerms: List<String>?

	@Keep
	fun toMap(): Map<String, Any>

}
