/*
 * Serializable base type that holds shared constants: the class's simple name as TAG, plus the
 * document and database names.
 */
package com.zalrelio.marketplace.model

import java.io.Serializable

abstract class StoredSearchTerm : Serializable
{
    companion object
    {
        val TAG: String? = StoredSearchTerm::class.simpleName
        const val DOCUMENT_ID: String = "mp_search_terms"
        const val DB_NAME: String = "marketplace_search_term_db"
    }
}
