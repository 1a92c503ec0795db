package com.zalrelio.common.cbl.persistence.connector

import com.couchbase.lite.CouchbaseLiteException
import com.zalrelio.util.jacoco.Generated
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper

/**
 * Suspending connector that delegates every call to a [ConnectorWrapper]
 */
@Generated
class Couchbase2ConnectorWrapperSuspend(
    private val connectorWrapper: ConnectorWrapper,
) : PersistenceConfig.SuspendingConnector {

    @Throws(PersistenceException::class)
    override suspend fun deleteDocument(id: String, dbName: String): Unit {
        return connectorWrapper.deleteDocument(id, dbName)
    }

    @Throws(CouchbaseLiteException::class)
    override suspend fun getDocument(
        id: String,
        dbName: String,
        onlyInclude: List<String>?,
    ): MutableMap<String, Any>? {
        return connectorWrapper.getDocument(id, dbName)
    }

    @Throws(CouchbaseLiteException::class)
    override suspend fun getDocuments(
        ids: List<String>,
        dbName: String,
        onlyInclude: List<String>?,
    ): MutableList<MutableMap<String, Any>> {
        return connectorWrapper.getDocuments(ids, dbName)
    }

    override fun invokeOnError(errorWrapper: TypeConversionErrorWrapper): Unit {
        return connectorWrapper.invokeOnError(errorWrapper)
    }

    @Throws(PersistenceException::class)
    override suspend fun queryDoc(
        dbName: String,
        queryParams: Map<String, Any>,
        limit: Int?,
        onlyInclude: List<String>?,
    ): List<MutableMap<String, Any>> {
        return connectorWrapper.queryDoc(dbName, queryParams, limit, onlyInclude)
    }

    @Throws(PersistenceException::class)
    override suspend fun upsertDocument(
        document: MutableMap<String, Any>,
        id: String?,
        dbName: String,
    ): MutableMap<String, Any> {
        return connectorWrapper.upsertDocument(document, id, dbName)
    }
}
