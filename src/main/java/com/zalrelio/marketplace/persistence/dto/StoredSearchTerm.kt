/*
 * Abstract Serializable schema for a Crystal entity: its annotations declare the database and one
 * list-of-String field, search_terms, and StoredSearchTermEntity extends it.
 */
package com.zalrelio.marketplace.persistence.dto

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

@Entity(database = StoredSearchTerm.DB_NAME)
@Fields(
    Field(name = "search_terms", list = true, type = String::class)
)
abstract class StoredSearchTerm : Serializable {

    companion object {
        val TAG = StoredSearchTerm::class.simpleName
        const val DB_NAME = "marketplace_search_term_db"
        const val DOCUMENT_ID = "mp_search_terms"
    }
}
