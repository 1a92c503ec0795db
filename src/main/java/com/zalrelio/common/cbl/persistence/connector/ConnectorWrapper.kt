/*
 * Defines the blocking contract for a document store: documents travel as string-keyed maps inside
 * a named database, and type conversion errors are reported through a callback.
 * Couchbase2ConnectorWrapperSuspend forwards its suspending calls to an implementation of it.
 */
package com.zalrelio.common.cbl.persistence.connector

import com.couchbase.lite.CouchbaseLiteException
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper

interface ConnectorWrapper {
    @Throws(PersistenceException::class)
    fun upsertDocument(document: MutableMap<String, Any>, id: String?, dbName: String): MutableMap<String, Any>
    @Throws(CouchbaseLiteException::class)
    fun getDocument(id: String, dbName: String): MutableMap<String,Any>?
    @Throws(CouchbaseLiteException::class)
    fun getDocuments(ids: List<String>, dbName: String): MutableList<MutableMap<String,Any>>
    @Throws(PersistenceException::class)
    fun deleteDocument(id: String, dbName: String)
    @Throws(PersistenceException::class)
    fun queryDoc(dbName: String, queryParams: Map<String,Any>, limit: Int?, onlyInclude: List<String>?)
        : List<MutableMap<String,Any>>

    fun invokeOnError(errorWrapper: TypeConversionErrorWrapper)
}
