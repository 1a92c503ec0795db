/*
 * Holds the session document id, default date string and database name shared by the session
 * entities.
 */
package com.zalrelio.marketplace.persistence.dto

open class Cookie {
    companion object {
        const val DOCUMENT_ID = "mp_session"
        const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"
        const val DB_NAME = "marketplace_db"
    }
}
