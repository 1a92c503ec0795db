/*
 * Lets a caller build a Couchbase Lite query from a database that may be null.
 */
package com.zalrelio.common.cbl.persistence

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database
import com.couchbase.lite.Query

interface KQueryCreator {
    @Throws(CouchbaseLiteException::class)
    fun createQuery(database: Database?): Query?
}
