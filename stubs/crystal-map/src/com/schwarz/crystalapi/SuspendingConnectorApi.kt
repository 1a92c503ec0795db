/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi

/** Members of PersistenceConfig.SuspendingConnector (suspending functions are declared in Kotlin). */
interface SuspendingConnectorApi {
    suspend fun upsertDocument(document: MutableMap<String, Any>, id: String?, dbName: String): MutableMap<String, Any>

    suspend fun getDocument(id: String, dbName: String, onlyInclude: List<String>? = null): MutableMap<String, Any>?

    suspend fun getDocuments(ids: List<String>, dbName: String, onlyInclude: List<String>? = null): MutableList<MutableMap<String, Any>>

    suspend fun deleteDocument(id: String, dbName: String)

    suspend fun queryDoc(dbName: String, queryParams: Map<String, Any>, limit: Int?, onlyInclude: List<String>?): List<MutableMap<String, Any>>

    fun invokeOnError(errorWrapper: TypeConversionErrorWrapper)
}
