/*
 * Declares a MapSupport record type with a nullable, reassignable list of search terms and a
 * constant string for that field.
 */
package com.zalrelio.marketplace.persistence.dto

import com.schwarz.crystalapi.MapSupport

@SuppressWarnings("unused")
interface IStoredSearchTerm : MapSupport {
    var searchTerms: List<String>?
    
    companion object {
        const val SEARCH_TERMS = "search_terms"
    }
}
