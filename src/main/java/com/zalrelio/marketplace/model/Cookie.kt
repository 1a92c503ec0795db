/*
 * Holds shared constants on an open class: a default date string, a document id and a database
 * name.
 */
package com.zalrelio.marketplace.model

open class Cookie {
    companion object {
        const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"
        const val DOCUMENT_ID = "mp_session"
        const val DB_NAME = "marketplace_db"
    }
}
